/*
 * Runs transmitterRecorderStateCollector from the moment the activity is CREATED, so eventFlow
 * stays collected through pause and stop instead of only while visible.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

/**
 * Suspends the caller for the activity's whole life, until it reaches DESTROYED.
 */
suspend fun startTransmitterRecorderStateCollector(activity: TransmitterMicrophoneActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        transmitterRecorderStateCollector(activity)
    }
}
