package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.cameraStateLaunch() = lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        cameraViewModel.state.values.collect {
            // A rejected value leaves current as it is. Otherwise the result of setCameraSettings
            // becomes the baseline for the next check.
            if (cameraStateChangeProvider.isChangeValid(current, it, lifecycleScope))
                current = singleton.setCameraSettings(
                    current, it
                )
        }
    }
}
