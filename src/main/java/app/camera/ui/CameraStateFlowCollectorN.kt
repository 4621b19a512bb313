package app.camera.ui

suspend fun CameraStateFlowCollectorN(self: CameraFragment) {
    val viewModel = self.cameraViewModel
    // Suspends until nStates.flow completes or the caller is cancelled.
    viewModel.nStates.flow.collect(CameraSettingsBinder(1, self))
}
