package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.camera.pairing.ZoomLevelAdapter
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraDeviceListFlowLauncher(
    private val fragment: ReceiverCameraFragment,
    private val list: List<Any>,
    private val zoomAdapter: ZoomLevelAdapter
) {
    suspend fun run() {
        // Collects only while the view exists. Every restarted collector gets the same list and
        // zoom adapter instances, so state kept in them survives restarts.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.devices.flow.collect(
                TransmitterItemCollector(
                    list,
                    fragment,
                    zoomAdapter,
                    0
                )
            )
        }
    }
}
