/*
 * Passes every eventFlow emission to one observer built for the fragment, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverFlowCollectorJob(receiver: ReceiverCameraFragment) {
    receiver.viewModel.eventFlow.collect(ReceiverCameraObserver(receiver, 1))
}
