/*
 * Applies each night-vision panel open state to the fragment through CameraSettingsBinder kind 1.
 */
package app.camera.ui

suspend fun NightVisionPanelCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until firstPanelOpen.flow completes or the caller is cancelled.
    viewModel.firstPanelOpen.flow.collect(CameraSettingsBinder(1, self))
}
