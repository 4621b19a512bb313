/*
 * Pushes the secrets lists from the view model into the adapter for as long as the fragment's view
 * exists, through a coroutine launched in the view's lifecycle scope.
 */
package app.gallery.lifecycle

import adapters.ItemListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.gallery.all_media.GallerySecretsFragment
import com.milelia.security.viewmodels.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class SecretsFragmentLaunch(
    private val fragment: GallerySecretsFragment,
    private val model: MediaViewModel,
    private val adapter: ItemListAdapter
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: GallerySecretsFragment, model: MediaViewModel, adapter: ItemListAdapter, completion: Continuation<*>?) : this(fragment, model, adapter)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() { with(fragment) {
        viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs while the view is at least created and is cancelled when it is
        // destroyed, so adapter receives no secrets after that.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        model.secrets.collect { items ->
            adapter.submitList(items)
    }
    }}
}
}
}
