/*
 * Sends each modelFlow value to a CameraStateCollector for the transmitting activity; it suspends
 * until the flow completes or the caller is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class FlashStateCollector(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Number 1 tells the shared CameraStateCollector which flow these values come from.
        activity.cameraViewModel.modelFlow.collect(CameraStateCollector(activity, 1))

    }

}
