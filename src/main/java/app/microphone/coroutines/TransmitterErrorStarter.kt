/*
 * Collects the transmitter view model's modelFlow into a TransmitterMicObserver built with 8 for
 * the activity's whole life; CREATED is entered once, so one observer is built.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

internal suspend fun startTransmitterErrorCollector(activity: TransmitterMicrophoneActivity) {
    // Suspends the caller until destroy; collection is cancelled when the activity drops below
    // CREATED.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        activity.transmitterViewModel.modelFlow.collect(TransmitterMicObserver(activity, 8))
    }
}
