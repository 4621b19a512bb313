/*
 * Collects the view model's stateN flow through ModelFlowCollectorN whenever the activity is at
 * least CREATED.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class CameraStateLaunchFive(
    private val activity: TransmitterCameraActivity
) {

    /**
     * Suspends until the activity is destroyed, restarting collection each time CREATED is reached
     * again.
     */
    suspend operator fun invoke() {

        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ModelFlowCollectorN(activity).invoke()
        }

    }

}
