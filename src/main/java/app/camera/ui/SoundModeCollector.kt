package app.camera.ui

suspend fun SoundModeCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until tStates.flow completes or the caller is cancelled.
    viewModel.tStates.flow.collect(CameraSettingsBinder(5, self))
}
