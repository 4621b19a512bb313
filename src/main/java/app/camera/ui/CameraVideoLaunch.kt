package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.cameraVideoLaunch() {
    this@cameraVideoLaunch.lifecycleScope.launch {
        this@cameraVideoLaunch.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.CREATED) {
            cameraViewModel.video.values.collect {
                // && binds tighter than ||, so a quality change on its own is enough to rebind.
                if (it.isInitialized &&
                    cameraStateChangeProvider.isChangeValid(
                        currentCamera,
                        it,
                        lifecycleScope
                    ) ||
                    videoQualityChanged(it)) {
                    // This is stored first, so videoQuality already holds the new level when the
                    // camera is rebound.
                    videoQuality = it.qualityLevel
                    rebindCamera(cameraProvider)
                }
            }
        }
    }
}
