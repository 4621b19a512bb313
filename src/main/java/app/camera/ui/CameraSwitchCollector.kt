package app.camera.ui

suspend fun CameraSwitchCollector(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until liveStates.flow completes or the caller is cancelled.
    viewModel.liveStates.flow.collect(CameraSettingsBinder(11, self))
}
