/*
 * Collects the transmitter view model's connectedMillis flow into a fresh TransmitterMicObserver
 * for the activity each time it is called.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun transmitterElapsedTimeCollector(activity: TransmitterMicrophoneActivity) {
    val model = activity.transmitterViewModel
    // Observer tag 5; suspends until connectedMillis completes or the caller is cancelled.
    model.connectedMillis.collect(TransmitterMicObserver(activity, 5))
}
