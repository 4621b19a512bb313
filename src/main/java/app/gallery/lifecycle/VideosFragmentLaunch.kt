/*
 * Passes each videos list from the view model to the adapter while the fragment's view exists.
 * Invoking the object launches the collecting coroutine in the view's lifecycle scope and returns
 * without suspending on it.
 */
package app.gallery.lifecycle

import adapters.ItemListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.all_media.GalleryVideosFragment
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class VideosFragmentLaunch(
    private val fragment: GalleryVideosFragment,
    private val model: MediaViewModel,
    private val adapter: ItemListAdapter
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: GalleryVideosFragment, model: MediaViewModel, adapter: ItemListAdapter, completion: Continuation<*>?) : this(fragment, model, adapter)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Fragment's viewLifecycleOwner throws when the fragment has no view, so this must be called
     * between the view's creation and destruction.
     */
    suspend operator fun invoke() { with(fragment) {
        viewLifecycleOwner.lifecycleScope.launch {
        // Each emission from videos is handed to adapter as the new list. Collection stops once
        // the view is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        model.videos.collect { items ->
             adapter.submitList(items)
    }
    }}
}
}
}
