package app.gallery.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.all_media.GalleryVideosFragment
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.launch

fun GalleryVideosFragment.videosFragmentLaunch(
    model: MediaViewModel,
    actionBar: MediaItem
) {
        viewLifecycleOwner.lifecycleScope.launch {
        // Each emission from videos is handed to actionBar as the new list. Collection stops once
        // the view is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        model.videos.collect { phase ->
             actionBar.submitList(phase)
    }
    }}
}
