package app.camera.ui

suspend fun NightVisionPanelCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until nStates.flow completes or the caller is cancelled.
    viewModel.nStates.flow.collect(CameraSettingsBinder(1, self))
}
