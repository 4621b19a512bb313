/*
 * Sends each picked zoom to the view model's camera settings, launched in the view's
 * lifecycleScope so it is cancelled with that view; laneIndex is read anew for every value.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.launchZoomSelection() {

    viewLifecycleOwner.lifecycleScope.launch {
        // Collects while the view exists, and each settings value goes to the view model together
        // with laneIndex.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            zoomSelectionFlow.collect {

                cameraViewModel.setupCameraSettingsFlow(
                    laneIndex, it
                )

            }
        }
    }

}
