/*
 * Fills the view model's records with the media in the records folder, newest first, as listed by
 * MediaFolders.list. AUDIO is the kind for files that are neither video nor image. The scope and
 * continuation are not used.
 */
package app.recorder.jobs

import app.media.MediaItem
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Lists the files in the records folder into the view model's records. */
class AudioMediaEmitter(private val viewModel: MediaViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MediaViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.records.value = MediaFolders.list(MediaFolders.records(viewModel.getApplication()), MediaItem.AUDIO)
    }
}
