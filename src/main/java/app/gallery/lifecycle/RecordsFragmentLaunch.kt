/*
 * Feeds each records list emitted by the view model into the adapter while the fragment's view
 * lives. Invoking the object only launches a coroutine in the view's lifecycle scope and returns
 * at once.
 */
package app.gallery.lifecycle

import adapters.ItemListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.all_media.GalleryRecordsFragment
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class RecordsFragmentLaunch(
    private val fragment: GalleryRecordsFragment,
    private val model: MediaViewModel,
    private val adapter: ItemListAdapter
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; the object is built from the other three arguments
     * alone.
     */
    constructor(fragment: GalleryRecordsFragment, model: MediaViewModel, adapter: ItemListAdapter, completion: Continuation<*>?) : this(fragment, model, adapter)

    /**
     * The passed scope is unused; the view's lifecycle scope is used instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() { with(fragment) {
    viewLifecycleOwner.lifecycleScope.launch {
    // Collection starts once the view is created and is cancelled when the view is destroyed, so
    // adapter gets no records afterwards.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    model.records.collect { items ->
            adapter.submitList(items)
    }
    }}
}
}
}
