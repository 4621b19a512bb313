/*
 * Deletes one gallery file from the viewer and then starts a follow-up job. The delete result
 * decides what comes next: only after a successful delete is the emitter matching the mode
 * started, in the view model's scope. The fragment's progress overlay is shown and hidden from the
 * calling coroutine, so the caller must be on the main thread.
 */
package app.gallery.viewer

import android.view.View
import androidx.lifecycle.viewModelScope
import app.media.MediaItem
import app.recorder.jobs.AudioMediaEmitter
import app.recorder.jobs.MediaFileDeleter
import app.recorder.jobs.SecretMediaEmitter
import app.recorder.jobs.VideoMediaEmitter
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspends until the delete returns. The mode then selects the follow-up job: 1 starts the audio
 * emitter, 2 the video emitter, 3 the secret emitter, and any other value starts none.
 */
suspend fun deleteMediaItem(fragment: MediaContentFragment, item: MediaItem, mode: Int) {
    // The overlay stays visible for the whole delete and is hidden afterwards whether or not it
    // succeeded.
    fragment.binding.progressOverlay.visibility = View.VISIBLE
    val viewModel = fragment.viewModel
    // The path is read on the caller's thread before the switch to IO, so only the string crosses
    // threads.
    val path = item.path()
    // File deletion runs on the IO dispatcher so the overlay updates stay on the caller's thread.
    val deleted = withContext(Dispatchers.IO) { 
        MediaFileDeleter(viewModel, path) 
    }
    // Emitters launch in viewModelScope, so they outlive this call and the overlay hides without
    // waiting for them.
    if (deleted) {
        // Run the job matching the mode on the IO dispatcher
        when (mode) {
            1 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    AudioMediaEmitter(viewModel).invoke()
                }
            }
            2 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    VideoMediaEmitter(viewModel).invoke()
                }
            }
            3 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SecretMediaEmitter(viewModel).invoke()
                }
            }
        }
    }
    fragment.binding.progressOverlay.visibility = View.GONE
}
