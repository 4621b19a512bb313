/*
 * Collects the transmitter view model's eventFlow into a new TransmitterMicObserver built with 2
 * for the given activity.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

/**
 * Runs until eventFlow completes or the enclosing coroutine is cancelled.
 */
suspend fun transmitterRecorderStateCollector(activity: TransmitterMicrophoneActivity) {
    activity.transmitterViewModel.eventFlow.collect(TransmitterMicObserver(activity, 2))
}
