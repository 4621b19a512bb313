/*
 * Feeds the view model's message flow into a RecordingStateCollector, built with the fragment and
 * 9, while the view exists.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraMessageFlowLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        // repeatOnLifecycle cancels this collection when the view is destroyed, and run() returns
        // only then.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.messages.flow.collect(
                RecordingStateCollector(
                    fragment,
                    9
                )
            )
        }
    }
}
