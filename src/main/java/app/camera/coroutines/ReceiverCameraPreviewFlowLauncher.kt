/*
 * Feeds the view model's preview flow into a RecordingStateCollector, built with the fragment and
 * 12, while the view exists.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraPreviewFlowLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // A new collector is created on each restart, so any state inside it starts fresh.
            fragment.viewModel.preview.flow.collect(
                RecordingStateCollector(
                    fragment,
                    12
                )
            )
        }
    }
}
