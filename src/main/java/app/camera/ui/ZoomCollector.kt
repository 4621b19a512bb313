package app.camera.ui

suspend fun ZoomCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until fStates.flow completes or the caller is cancelled.
    viewModel.fStates.flow.collect(CameraSettingsBinder(7, self))
}
