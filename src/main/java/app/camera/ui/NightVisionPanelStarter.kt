/*
 * Runs NightVisionPanelCollector under the view's lifecycle and returns only after that view is
 * destroyed.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun NightVisionPanelStarter(self: CameraFragment) {
    // Runs the collector once per view; cancelled when that view is destroyed.
    self.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        NightVisionPanelCollector(self)
    }
}
