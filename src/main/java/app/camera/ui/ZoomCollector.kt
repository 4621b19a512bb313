/*
 * Applies each camera zoom setting to the fragment through CameraSettingsBinder kind 7.
 */
package app.camera.ui

suspend fun ZoomCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until cameraZoom.flow completes or the caller is cancelled.
    viewModel.cameraZoom.flow.collect(CameraSettingsBinder(7, self))
}
