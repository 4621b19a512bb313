/*
 * Collects the transmitter view model's stateHolder flow into a TransmitterMicObserver built with
 * 9 for the whole life of the activity, from CREATED until destroy cancels it.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

internal suspend fun startTransmitterSettingsPanelCollector(activity: TransmitterMicrophoneActivity) {
    // Returns only after destruction, so launch it in its own coroutine, not after another
    // starter.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        activity.transmitterViewModel.stateHolder.flow.collect(TransmitterMicObserver(activity, 9))
    }
}
