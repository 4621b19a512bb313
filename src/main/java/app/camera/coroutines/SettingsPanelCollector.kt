/*
 * Sends each value of the camera model's flow to a CameraStateCollector for the transmitting
 * activity; invoke and run are the same call.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class SettingsPanelCollector(
    private val activity: TransmitterCameraActivity
) {
    suspend operator fun invoke() = run()

    suspend fun run() {
        // No lifecycle gate here: collection ends only when the flow completes or the caller is
        // cancelled.
        activity.cameraViewModel.cameraModel.flow.collect(
            CameraStateCollector(
                activity,
                0
            )
        )
    }
}
