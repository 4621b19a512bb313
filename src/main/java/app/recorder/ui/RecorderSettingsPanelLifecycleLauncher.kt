/*
 * Feeds the settings panel's shown flag to the screen: each value collected while the view
 * lifecycle is at least CREATED goes with the fragment to
 * RecorderUiCollector.collectSettingsPanel.
 */
package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderSettingsPanelLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Blocks the caller until the view is destroyed, so launch it separately.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.settingsPanelShown.collect { shown ->
                RecorderUiCollector.collectSettingsPanel(fragment, shown)
            }
        }
    }
}
