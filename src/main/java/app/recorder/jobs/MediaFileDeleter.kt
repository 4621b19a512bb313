/*
 * Deletes one media file. Only when the delete succeeds does it remove every item with that path
 * from the records, videos and secrets lists, so a failed delete leaves the lists as they were.
 */
package app.recorder.jobs

import com.milelia.security.viewmodels.MediaViewModel
import java.io.File

/** Deletes the file at path; when it is gone, drops it from the view model's lists too. */
fun MediaFileDeleter(viewModel: MediaViewModel, path: String): Boolean {
    val deleted = File(path).delete()
    if (deleted) {
        for (flow in listOf(viewModel.records, viewModel.videos, viewModel.secrets)) {
            flow.value = flow.value.filter { it.path() != path }
        }
    }
    return deleted
}
