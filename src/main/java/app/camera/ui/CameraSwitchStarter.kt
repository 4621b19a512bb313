/*
 * Runs CameraSwitchCollector under the view's lifecycle and returns only after that view is
 * destroyed.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CameraSwitchStarter(self: CameraFragment) {
    // The collector runs once per view and is cancelled when that view is destroyed.
    self.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        CameraSwitchCollector(self)
    }
}
