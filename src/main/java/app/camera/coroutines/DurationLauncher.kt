/*
 * Keeps DurationCollector running for the transmitting activity; invoke returns only when the
 * activity is destroyed or the calling coroutine is cancelled.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class DurationLauncher(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Runs the session-duration collection only while the activity is at least CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            DurationCollector(activity).invoke()
        }

    }

}
