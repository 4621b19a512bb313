/*
 * Passes each recordingState emission from the fragment's view model to a ReceiverCameraObserver,
 * suspending while collection runs.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverViewModelCollector(self: ReceiverCameraFragment) {
    val viewModel = self.viewModel
    viewModel.recordingState.collect(ReceiverCameraObserver(self, 8))
}
