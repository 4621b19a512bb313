package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.camera.pairing.PairingCallback
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterItemLauncher(
    transmitter: TransmitterCameraActivity, 
    newDevices: List<*>, 
    pairingCallback: PairingCallback
) {
    // Each time CREATED is re-entered, a fresh collector is built with the same newDevices list.
    transmitter.repeatOnLifecycle(Lifecycle.State.CREATED) {
        TransmitterItemCollectorJob(transmitter, newDevices, pairingCallback)
    }
}
