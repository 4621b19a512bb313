package app.recorder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecorderRecordingLifecycleLauncher(val fragment: RecordingFragment) {
    suspend operator fun invoke() {
        // Collection is cancelled when the view lifecycle drops below CREATED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.recorderViewModel.sessionHolder.collect {
                RecorderUiCollector.collectLoudness(fragment, it)
            }
        }
    }
}
