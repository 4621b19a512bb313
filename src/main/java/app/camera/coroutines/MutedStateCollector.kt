/*
 * Sends each stateL value to a CameraStateCollector for the transmitting activity until the flow
 * completes or the caller is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class MutedStateCollector(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Number 2 marks stateL values for the shared CameraStateCollector.
        activity.cameraViewModel.stateL.collect(CameraStateCollector(activity, 2))

    }

}
