/*
 * Feeds the view model's error flow into a RecordingStateCollector, built with the fragment and
 * 13, while the view exists.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraErrorFlowLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        // viewLifecycleOwner throws if the view is not created yet, so run() needs an existing
        // view.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.errors.flow.collect(
                RecordingStateCollector(
                    fragment,
                    13
                )
            )
        }
    }
}
