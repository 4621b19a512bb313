/*
 * Binds the front/back camera choice to the fragment through CameraSettingsBinder kind 11.
 */
package app.camera.ui

suspend fun CameraSwitchCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until optionChecked.flow completes or the caller is cancelled.
    viewModel.optionChecked.flow.collect(CameraSettingsBinder(11, self))
}
