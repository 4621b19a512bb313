/*
 * Ties FlashStateCollector to the transmitting activity's lifecycle; invoke returns only when the
 * activity is destroyed or the calling coroutine is cancelled, so awaiting it holds that coroutine
 * for the activity's life.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class FlashStateLauncher(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Runs the collection only while the activity is at least CREATED and restarts it after
        // each re-entry.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            FlashStateCollector(activity).invoke()
        }

    }

}
