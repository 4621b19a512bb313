/*
 * Passes every statusFlow emission to one observer built for the fragment, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverStatusCollectorJob(receiver: ReceiverCameraFragment) {
    receiver.viewModel.statusFlow.collect(ReceiverCameraObserver(receiver, 4))
}
