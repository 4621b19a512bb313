/*
 * Runs transmitterInfoCollector only while the activity is resumed, so each resume collects
 * infoText again into a new observer; the call itself returns at destroy.
 */
package app.microphone.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity

suspend fun startTransmitterInfoCollector(activity: TransmitterMicrophoneActivity) {
    // Collects only while resumed; cancelled on pause, restarted on resume until destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        transmitterInfoCollector(activity)
    }
}
