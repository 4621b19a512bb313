package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.camera.pairing.ZoomLevelAdapter
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterItemLauncher(
    transmitter: TransmitterCameraActivity, 
    levels: List<*>, 
    zoomAdapter: ZoomLevelAdapter
) {
    // Each time CREATED is re-entered, a fresh collector is built with the same levels list.
    transmitter.repeatOnLifecycle(Lifecycle.State.CREATED) {
        TransmitterItemCollectorJob(transmitter, levels, zoomAdapter)
    }
}
