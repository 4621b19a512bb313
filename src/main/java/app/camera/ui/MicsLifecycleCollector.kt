/*
 * Runs MicsObserveContinuation with the adapter and mics view model while the camera fragment's
 * view lifecycle is at least CREATED.
 */
package app.camera.ui

import adapters.ItemListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.viewmodels.MicsViewModel

suspend fun MicsLifecycleCollector(
    adapter: ItemListAdapter,
    self: CameraFragment,
    micsViewModel: MicsViewModel
) {
    val minState = Lifecycle.State.CREATED
    // Suspends until the view lifecycle is destroyed, cancelling the block whenever the state
    // falls below CREATED.
    self.viewLifecycleOwner.repeatOnLifecycle(minState) {
        MicsObserveContinuation(adapter, self, null, micsViewModel).invokeSuspend(Unit)
    }
}
