package app.gallery.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment

suspend fun mediaLifecycleCreatedLauncher(fragment: MediaContentFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    // CREATED keeps collecting while the view is stopped; cancelled only on view destruction.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        mediaStateCollector(fragment)
    }
}
