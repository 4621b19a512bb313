/*
 * Ties transmitterConnectionCollector to the activity's lifecycle; with CREATED the block starts
 * once, and its fState collection keeps running through pause and stop.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

internal suspend fun startTransmitterConnectionCollector(activity: TransmitterMicrophoneActivity) {
    // Suspends until the activity is destroyed; the block runs once CREATED is reached.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        transmitterConnectionCollector(activity)
    }
}
