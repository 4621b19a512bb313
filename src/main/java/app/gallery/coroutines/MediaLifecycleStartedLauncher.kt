package app.gallery.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment

suspend fun mediaLifecycleStartedLauncher(mode: Int, owner: MediaPagerAdapter, fragment: MediaContentFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    // Collection is cancelled below STARTED and restarted on return; suspends until the view is
    // destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mediaFlowCollector(mode, owner, fragment)
    }
}
