package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderLevelLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Blocks the caller until the view is destroyed, so launch it separately.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.stopHolder.collect { minLevel ->
                RecorderUiCollector.collectLevel(fragment, minLevel)
            }
        }
    }
}
