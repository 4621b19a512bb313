/*
 * Collects the transmitter view model's wState flow into a fresh TransmitterMicObserver for the
 * activity on every call.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun transmitterLeaveCollector(activity: TransmitterMicrophoneActivity) {
    val model = activity.transmitterViewModel
    // Observer tag 6; suspends until wState completes or the caller is cancelled.
    model.wState.collect(TransmitterMicObserver(activity, 6))
}
