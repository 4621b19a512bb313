/*
 * Runs transmitterEffectCollector under the activity lifecycle; the levelState collection starts
 * once the activity reaches CREATED and keeps running through pause and stop.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

/**
 * Uses the activity lifecycle; collection is cancelled only when the activity is destroyed.
 */
suspend fun startTransmitterEffectCollector(activity: TransmitterMicrophoneActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        transmitterEffectCollector(activity)
    }
}
