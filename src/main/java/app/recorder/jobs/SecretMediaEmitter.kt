/*
 * A coroutine block that refreshes the view model's secrets list; the scope-taking invoke forwards
 * to the plain suspend invoke, which can also be called directly.
 */
package app.recorder.jobs

import app.media.MediaItem
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Lists the files in the secrets folder into the view model's secrets. */
class SecretMediaEmitter(private val viewModel: MediaViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MediaViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Listed as images, and the new list replaces the previous one whole.
        viewModel.secrets.value = MediaFolders.list(MediaFolders.secrets(viewModel.getApplication()), MediaItem.IMAGE)
    }
}
