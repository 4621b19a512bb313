/*
 * Passes every stateFlow emission to one observer built for the fragment, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverStateCollectorJob(receiver: ReceiverCameraFragment) {
    receiver.viewModel.stateFlow.collect(ReceiverCameraObserver(receiver, 0))
}
