/*
 * Feeds every stateP value into a CameraStateCollector created with the activity and the value 5.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class ModelFlowCollectorP(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        activity.cameraViewModel.stateP.collect(CameraStateCollector(activity, 5))

    }

}
