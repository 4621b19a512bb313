/*
 * Keeps the fragment's state flow collected for the life of its view: invoked with or without a
 * scope, it calls repeatOnLifecycle on the view lifecycle owner, which runs mediaStateCollector
 * whenever the view reaches CREATED.
 */
package app.gallery.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MediaLifecycleCreatedLauncher(private val fragment: MediaContentFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the completion argument and builds the same launcher.
     */
    constructor(fragment: MediaContentFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    // CREATED keeps collecting while the view is stopped; cancelled only on view destruction.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        mediaStateCollector(fragment)
    }
}
}
