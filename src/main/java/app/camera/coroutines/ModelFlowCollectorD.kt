/*
 * Feeds every stateD value into a CameraStateCollector created with the activity and the value 6.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class ModelFlowCollectorD(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        activity.cameraViewModel.stateD.collect(CameraStateCollector(activity, 6))

    }

}
