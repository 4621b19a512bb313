/*
 * Applies each selected sound preset to the fragment through CameraSettingsBinder kind 5.
 */
package app.camera.ui

suspend fun SoundModeCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until selectedPreset.flow completes or the caller is cancelled.
    viewModel.selectedPreset.flow.collect(CameraSettingsBinder(5, self))
}
