/*
 * Feeds the selected effect to the screen: each value collected while the view lifecycle is at
 * least CREATED goes with the fragment to RecorderUiCollector.collectSelectedEffect.
 */
package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderEffectLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Collection is cancelled when the view lifecycle drops below CREATED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.selectedEffect.collect {
                RecorderUiCollector.collectSelectedEffect(fragment, it)
            }
        }
    }
}
