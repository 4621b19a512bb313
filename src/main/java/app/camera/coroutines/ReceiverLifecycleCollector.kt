/*
 * Runs ReceiverUpdateCollectorJob while the fragment's view lifecycle is at least CREATED,
 * cancelling it below that state and restarting it on return.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverLifecycleCollector(self: ReceiverCameraFragment) {
    val lifecycleOwner = self.viewLifecycleOwner
    val minState = Lifecycle.State.CREATED
    lifecycleOwner.repeatOnLifecycle(minState) {
        ReceiverUpdateCollectorJob(self)
    }
}
