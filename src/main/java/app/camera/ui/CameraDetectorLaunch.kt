package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.cameraDetectorLaunch() {
    this@cameraDetectorLaunch.lifecycleScope.launch {
        // Collection runs only while the view is resumed. A pause cancels it, and each resume
        // starts a fresh collect of the detector flow.
        this@cameraDetectorLaunch.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            cameraViewModel.detector.values.collect {
                if (cameraDetectorChangeProvider.isChangeValid(currentDetector, it,
                        lifecycleScope))
                    currentDetector = detectorInstance.setCameraSettings(
                        currentDetector, it
                    )
            }
        }
    }
}
