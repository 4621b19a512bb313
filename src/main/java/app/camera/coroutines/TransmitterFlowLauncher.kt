/*
 * Runs the transmitter's flow collector job while the activity's own lifecycle is at least
 * CREATED, cancelling it below that state and relaunching it on re-entry.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterFlowLauncher(transmitter: TransmitterCameraActivity) {
    transmitter.repeatOnLifecycle(Lifecycle.State.CREATED) {
        TransmitterFlowCollectorJob(transmitter)
    }
}
