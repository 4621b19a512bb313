/*
 * Feeds the view model's frames into a RecordingStateCollector, built with the fragment and 11,
 * while the view exists.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraFrameFlowLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // frames is collected directly, not through a flow property as the other streams here
            // are.
            fragment.viewModel.frames.collect(
                RecordingStateCollector(
                    fragment,
                    11
                )
            )
        }
    }
}
