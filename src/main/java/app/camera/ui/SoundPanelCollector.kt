/*
 * Applies each sound panel open state to the fragment through CameraSettingsBinder kind 4.
 */
package app.camera.ui

suspend fun SoundPanelCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until secondPanelOpen.flow completes or the caller is cancelled.
    viewModel.secondPanelOpen.flow.collect(CameraSettingsBinder(4, self))
}
