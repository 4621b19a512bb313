/*
 * Passes the camera view model's stateM values to a CameraStateCollector for the activity,
 * suspending while stateM emits.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class DurationCollector(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Number 3 marks stateM values for the shared CameraStateCollector.
        activity.cameraViewModel.stateM.collect(CameraStateCollector(activity, 3))

    }

}
