package app.camera.ui

suspend fun FilterModeCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until rStates.flow completes or the caller is cancelled.
    viewModel.rStates.flow.collect(CameraSettingsBinder(2, self))
}
