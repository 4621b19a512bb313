/*
 * Runs SettingsPanelCollector under the view's lifecycle and returns only after that view is
 * destroyed.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SettingsPanelStarter(self: CameraFragment) {
    // Cancelled at DESTROYED; a new view needs this called again for its owner.
    self.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        SettingsPanelCollector(self)
    }
}
