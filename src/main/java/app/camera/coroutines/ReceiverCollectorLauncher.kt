/*
 * Keeps event collection for the receiver fragment running while its view lifecycle is at least
 * CREATED, and restarts it each time that state is re-entered.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverCollectorLauncher(receiver: ReceiverCameraFragment) {
    receiver.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ReceiverFlowCollectorJob(receiver)
    }
}
