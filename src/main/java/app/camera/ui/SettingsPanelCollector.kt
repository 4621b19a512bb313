package app.camera.ui

suspend fun SettingsPanelCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until jStates.flow completes or the caller is cancelled.
    viewModel.jStates.flow.collect(CameraSettingsBinder(0, self))
}
