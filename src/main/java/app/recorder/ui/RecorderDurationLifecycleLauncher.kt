/*
 * Feeds the view model's duration holder to the screen: each value collected while the view
 * lifecycle is at least CREATED goes with the fragment to RecorderUiCollector.collectDuration.
 */
package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderDurationLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Call only once the view exists, because viewLifecycleOwner throws otherwise. This
        // suspends until the view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.durationHolder.collect{ duration ->
                RecorderUiCollector.collectDuration(fragment, duration)
            }
        }
    }
}
