/*
 * Passes every camera view model statusFlow emission to one CameraStateCollector bound to the
 * activity, suspending until the flow completes or the coroutine is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterStatusCollectorJob(transmitter: TransmitterCameraActivity) {
    transmitter.cameraViewModel.statusFlow.collect(CameraStateCollector(transmitter, 8))
}
