package app.gallery.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.all_media.GalleryRecordsFragment
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.launch

fun GalleryRecordsFragment.recordsFragmentLaunch(
    model: MediaViewModel,
    actionBar: MediaItem
) {
    viewLifecycleOwner.lifecycleScope.launch {
    // Collection starts once the view is created and is cancelled when the view is destroyed, so
    // actionBar gets no records afterwards.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    model.records.collect { phase ->
            actionBar.submitList(phase)
    }
    }}
}
