/*
 * Keeps status collection running while the activity's lifecycle is at least CREATED, cancelling
 * it when that lifecycle falls below CREATED and relaunching it on re-entry.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity

suspend fun TransmitterStatusLauncher(transmitter: TransmitterCameraActivity) {
    transmitter.repeatOnLifecycle(Lifecycle.State.CREATED) {
        TransmitterStatusCollectorJob(transmitter)
    }
}
