package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class CameraStateLaunchThree(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Runs the stateL collection only while the activity is at least CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ModelFlowCollectorL(activity).invoke()
        }

    }

}
