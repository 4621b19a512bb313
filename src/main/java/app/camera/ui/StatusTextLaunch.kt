/*
 * Feeds detector values, while the view is resumed, through statusTextChangeGate to
 * statusTextApplier, keeping the last applied one in appliedStatusText.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.launchStatusText() {
    this@launchStatusText.lifecycleScope.launch {
        // Collection runs only while the view is resumed. A pause cancels it, and each resume
        // starts a fresh collect of the detector flow.
        this@launchStatusText.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            cameraViewModel.detector.values.collect {
                if (statusTextChangeGate.isChangeValid(appliedStatusText, it,
                        lifecycleScope))
                    // With A applied, a value B is bound and becomes the new baseline; a second B
                    // is then dropped by the gate.
                    appliedStatusText = statusTextApplier.setCameraSettings(
                        appliedStatusText, it
                    )
            }
        }
    }
}
