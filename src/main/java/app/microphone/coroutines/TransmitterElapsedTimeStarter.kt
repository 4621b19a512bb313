/*
 * Starts transmitterElapsedTimeCollector once the activity reaches CREATED and keeps the caller
 * suspended until the activity is destroyed, which cancels the collection.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun startTransmitterElapsedTimeCollector(activity: TransmitterMicrophoneActivity) {
    // CREATED keeps connectedMillis collected while paused or stopped, until the activity is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        transmitterElapsedTimeCollector(activity)
    }
}
