/*
 * Passes every resultFlow emission to one observer built for the fragment, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.camera.coroutines

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment

suspend fun ReceiverResultCollectorJob(receiver: ReceiverCameraFragment) {
    receiver.viewModel.resultFlow.collect(ReceiverCameraObserver(receiver, 3))
}
