package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun transmitterInfoCollector(activity: TransmitterMicrophoneActivity) {
    val model = activity.transmitterViewModel
    // Observer tag 3 is for oState; tState through fState use 4 to 7.
    model.oState.collect(TransmitterMicObserver(activity, 3))
}
