/*
 * Runs SettingsPanelCollector under the transmitting activity's lifecycle; a caller awaiting
 * invoke stays suspended for the activity's whole life, and LaunchBlocks.of wraps it as a block to
 * launch instead.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

class SettingsPanelLauncher(
    private val activity: TransmitterCameraActivity
) {

    suspend operator fun invoke() {

        // Suspends until the activity is destroyed; the block restarts each time the activity
        // reaches CREATED and is cancelled when it drops below it.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            SettingsPanelCollector(activity).invoke()
        }

    }

}
