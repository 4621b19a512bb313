/*
 * Runs a ReceiverGCollectorJob as the repeating block for the fragment's view lifecycle at
 * CREATED.
 */
package app.camera.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

class ReceiverCameraFrameLauncher(
    private val fragment: ReceiverCameraFragment
) {
    suspend fun run() {
        // The job is constructed once, so every restart reuses that same instance.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            ReceiverGCollectorJob(fragment)
        )
    }
}
