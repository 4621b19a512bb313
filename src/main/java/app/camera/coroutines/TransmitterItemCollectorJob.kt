/*
 * Collects the camera view model's itemsFlow into one TransmitterItemCollector built from the
 * levels list, the activity and the zoom adapter, suspending until the flow completes or the
 * coroutine is cancelled.
 */
package app.camera.coroutines

import app.camera.pairing.ZoomLevelAdapter
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterItemCollectorJob(
    transmitter: TransmitterCameraActivity, 
    levels: List<*>, 
    zoomAdapter: ZoomLevelAdapter
) {
    val vm = transmitter.cameraViewModel
    vm.itemsFlow.collect(TransmitterItemCollector(levels, transmitter, zoomAdapter, 1))
}
