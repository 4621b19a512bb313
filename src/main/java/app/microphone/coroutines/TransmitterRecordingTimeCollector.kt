/*
 * Collects the transmitter view model's recordingDuration flow into a fresh TransmitterMicObserver
 * for the activity each time it is called.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun transmitterRecordingTimeCollector(activity: TransmitterMicrophoneActivity) {
    val model = activity.transmitterViewModel
    // Observer tag 4; suspends until recordingDuration completes or the caller is cancelled.
    model.recordingDuration.collect(TransmitterMicObserver(activity, 4))
}
