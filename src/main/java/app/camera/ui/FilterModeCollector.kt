/*
 * Applies each night-vision filter mode to the fragment through CameraSettingsBinder kind 2.
 */
package app.camera.ui

suspend fun FilterModeCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until filterMode.flow completes or the caller is cancelled.
    viewModel.filterMode.flow.collect(CameraSettingsBinder(2, self))
}
