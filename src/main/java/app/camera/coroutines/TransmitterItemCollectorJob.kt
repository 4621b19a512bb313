package app.camera.coroutines

import app.camera.pairing.PairingCallback
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterItemCollectorJob(
    transmitter: TransmitterCameraActivity, 
    newDevices: List<*>, 
    pairingCallback: PairingCallback
) {
    val vm = transmitter.cameraViewModel
    // Suspends until the flow completes or the enclosing lifecycle block is cancelled.
    vm.itemsFlow.collect(TransmitterItemCollector(newDevices, transmitter, pairingCallback, 1))
}
