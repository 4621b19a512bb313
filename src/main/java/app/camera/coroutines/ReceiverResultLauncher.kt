/*
 * Keeps result collection running while the fragment's view lifecycle is at least CREATED,
 * cancelling it when that lifecycle falls below CREATED and relaunching it on re-entry.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverResultLauncher(receiver: ReceiverCameraFragment) {
    receiver.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ReceiverResultCollectorJob(receiver)
    }
}
