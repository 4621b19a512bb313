/*
 * Starts a coroutine in the fragment's lifecycleScope that, while the view exists, feeds each
 * torch state value through settingChangeGate to torchApplier, and returns its Job.
 */
package app.camera.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun CameraFragment.launchTorch() = lifecycleScope.launch {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        cameraViewModel.state.values.collect {
            // A rejected value leaves appliedTorch as it is. Otherwise the result of setCameraSettings
            // becomes the baseline for the next check.
            if (settingChangeGate.isChangeValid(appliedTorch, it, lifecycleScope))
                appliedTorch = torchApplier.setCameraSettings(
                    appliedTorch, it
                )
        }
    }
}
