/*
 * Collects the transmitter view model's fState flow into a new TransmitterMicObserver for the
 * activity, one observer per call.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun transmitterConnectionCollector(activity: TransmitterMicrophoneActivity) {
    val model = activity.transmitterViewModel
    // Observer tag 7; suspends until fState completes or the caller is cancelled.
    model.fState.collect(TransmitterMicObserver(activity, 7))
}
