package app.gallery.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.all_media.GallerySecretsFragment
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.launch

fun GallerySecretsFragment.secretsFragmentLaunch(
    model: MediaViewModel,
    actionBar: MediaItem
) {
        viewLifecycleOwner.lifecycleScope.launch {
        // Collection is tied to the view lifecycle rather than the fragment, so it stops with the
        // view and restarts when the view is recreated.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        model.secrets.collect { phase ->
            actionBar.submitList(phase)
    }
    }}
}
