/*
 * Feeds the view model's recorder state to the screen: each value collected while the view
 * lifecycle is at least CREATED goes with the fragment to
 * RecorderUiCollector.collectRecorderState.
 */
package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderControlsLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Needs an existing view and suspends until that view's lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.recorderState.collect { status ->
                RecorderUiCollector.collectRecorderState(fragment, status)
            }
        }
    }
}
