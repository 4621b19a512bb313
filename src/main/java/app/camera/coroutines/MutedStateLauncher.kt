/*
 * Ties MutedStateCollector to the transmitting activity's lifecycle; invoke returns only when the
 * activity is destroyed or its coroutine is cancelled.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class MutedStateLauncher(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Runs the muted-state collection only while the activity is at least CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            MutedStateCollector(activity).invoke()
        }

    }

}
