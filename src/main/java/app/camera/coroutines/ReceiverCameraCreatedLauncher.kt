/*
 * Builds a ReceiverViewModelCollector for the receiver fragment each time the fragment's view
 * lifecycle reaches CREATED.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraCreatedLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        // Suspends until the view is destroyed, and the lambda creates a fresh instance on each
        // restart.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            { ReceiverViewModelCollector(fragment) }
        )
    }
}
