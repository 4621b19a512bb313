/*
 * A coroutine block that refreshes the view model's videos list; the scope-taking invoke forwards
 * to the plain suspend invoke, which can also be called directly.
 */
package app.recorder.jobs

import app.media.MediaItem
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Lists the files in the videos folder into the view model's videos. */
class VideoMediaEmitter(private val viewModel: MediaViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MediaViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Passes the VIDEO kind where SecretMediaEmitter passes IMAGE to the same list call.
        viewModel.videos.value = MediaFolders.list(MediaFolders.videos(viewModel.getApplication()), MediaItem.VIDEO)
    }
}
