/*
 * Publishes the music stream's volume as a StateFlow. The init block registers a receiver that
 * re-reads the volume on each volume-change broadcast, stores the stream maximum in topVolume, and
 * seeds the flow with the current volume.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VolumeMonitor(context: Context) {
    val topVolume: Int
    @JvmField val volumeFlow = MutableStateFlow(0)
    // Wraps the volume flow
    val volumeUpdates = volumeFlow.asStateFlow()
    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {

                    // The broadcast's extras are not used. The value is read fresh from
                    // AudioManager, so the flow holds absolute steps, e.g. 7 on a stream whose
                    // maximum is 15.
                    volumeFlow.update { audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) }

                }
            }
        }, filter)
        topVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volumeFlow.value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }
}
