/*
 * Binds one media list flow to the pager adapter while the view is at least STARTED, passing the
 * stored mode to mediaFlowCollector on each start; the scope argument is unused.
 */
package app.gallery.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MediaLifecycleStartedLauncher(private val mode: Int, private val adapter: MediaPagerAdapter, private val fragment: MediaContentFragment) : suspend (CoroutineScope) -> Unit {
    constructor(mode: Int, adapter: MediaPagerAdapter, completion: Continuation<*>?, fragment: MediaContentFragment) : this(mode, adapter, fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    // Collection is cancelled below STARTED and restarted on return; suspends until the view is
    // destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Mode 2, for example, collects flowC with index 1; an unmatched mode returns at once,
        // idling until the next start.
        mediaFlowCollector(mode, adapter, fragment)
    }
}
}
