/*
 * Applies each settings panel open state to the fragment through CameraSettingsBinder kind 0.
 */
package app.camera.ui

suspend fun SettingsPanelCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until thirdPanelOpen.flow completes or the caller is cancelled.
    viewModel.thirdPanelOpen.flow.collect(CameraSettingsBinder(0, self))
}
