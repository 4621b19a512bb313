/*
 * Collects infoText into a new TransmitterMicObserver for the activity, running until the flow
 * ends or the calling coroutine is cancelled.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun transmitterInfoCollector(activity: TransmitterMicrophoneActivity) {
    val model = activity.transmitterViewModel
    // Observer tag 3 is for infoText; recordingDuration through fState use 4 to 7.
    model.infoText.collect(TransmitterMicObserver(activity, 3))
}
