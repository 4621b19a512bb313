package app.camera.ui

suspend fun SoundPanelCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until pStates.flow completes or the caller is cancelled.
    viewModel.pStates.flow.collect(CameraSettingsBinder(4, self))
}
