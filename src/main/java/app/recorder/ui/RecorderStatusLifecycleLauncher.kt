/*
 * Feeds the view model's status holder to the screen: each code collected while the view lifecycle
 * is at least CREATED goes with the fragment to RecorderUiCollector.collectStatus.
 */
package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderStatusLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Suspends until the view is destroyed, so run it in its own coroutine.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.statusHolder.collect { status ->
                RecorderUiCollector.collectStatus(fragment, status)
            }
        }
    }
}
