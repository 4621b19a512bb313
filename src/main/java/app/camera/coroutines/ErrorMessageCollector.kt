/*
 * Sends each stateE value to a CameraStateCollector for the transmitting activity, until that flow
 * completes or the caller is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class ErrorMessageCollector(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Number 7 marks stateE values for the shared CameraStateCollector.
        activity.cameraViewModel.stateE.collect(CameraStateCollector(activity, 7))

    }

}
