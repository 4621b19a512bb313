/*
 * Starts, in the fragment's lifecycleScope, a coroutine that watches the video state while the
 * view exists and shows each accepted recording state.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.launchRecordingState() {
    this@launchRecordingState.lifecycleScope.launch {
        this@launchRecordingState.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED) {
            // The gate passes only while lifecycleScope is active and the value differs from
            // appliedRecordingState; the isInitialized check guards only that branch, not
            // recordingStateChanged.
            cameraViewModel.video.values.collect {
                // && binds tighter than ||, so a state change on its own is enough to show it.
                if (it.isInitialized &&
                    settingChangeGate.isChangeValid(
                        appliedRecordingState,
                        it,
                        lifecycleScope
                    ) ||
                    recordingStateChanged(it)) {
                    // This is stored first, so recordingState already holds the new state when it
                    // is shown.
                    recordingState = it.qualityLevel
                    showRecordingState(cameraProvider)
                }
            }
        }
    }
}
