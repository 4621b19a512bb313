/*
 * Feeds every stateN value into a CameraStateCollector created with the activity and the value 4.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class ModelFlowCollectorN(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        activity.cameraViewModel.stateN.collect(CameraStateCollector(activity, 4))

    }

}
