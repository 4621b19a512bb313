/*
 * Collects the transmitter view model's levelState flow into a TransmitterMicObserver built with 0
 * until the flow completes or is cancelled.
 */
package app.microphone.coroutines

import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

/**
 * A fresh observer is built per call, so every restart gets its own.
 */
suspend fun transmitterEffectCollector(activity: TransmitterMicrophoneActivity) {
    activity.transmitterViewModel.levelState.flow.collect(TransmitterMicObserver(activity, 0))
}
