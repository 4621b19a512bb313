/*
 * Feeds the view model's status flow into a RecordingStateCollector, built with the fragment and
 * 10, while the view exists.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraStatusFlowLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        // With CREATED, collection keeps running while the fragment is paused or stopped in the
        // background.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.status.flow.collect(
                RecordingStateCollector(
                    fragment,
                    10
                )
            )
        }
    }
}
