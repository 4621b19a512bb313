/*
 * Tracks the music stream volume as a fraction of its maximum in volumeLevel and updates it from
 * volume-change broadcasts. It calls the device manager's onAudioStateChange only when the
 * fraction moves into or out of its extremes. The companion uses reflection on AudioSystem to set
 * the wired-headset input connection state.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.audio.device.AudioDeviceManager

class VolumeTracker(context: Context, manager: AudioDeviceManager) {

    @JvmField val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val deviceManager : AudioDeviceManager

    /**
     * Seeded before the receiver is registered, so the first broadcast always finds a non-null
     * previous value; 7 of 15 steps gives about 0.467.
     */
    @JvmField val volumeLevel = MutableLiveData<Double>().apply { value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)*1.0/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }
    init {
        deviceManager = manager
        audioManager.mode
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // Converting before dividing keeps the fraction; integer division would give 0
                    // for every volume below the maximum.
                    val newVolume = currentVolume / maxVolume.toDouble()
                    // Read before the next line overwrites it, so both checks compare against the
                    // level from the previous update.
                    val oldVolume = volumeLevel.value!!
                    volumeLevel.value = newVolume
                    // Muting: the level was already 1.0 and the stream still reports its maximum.
                    // Unmuting: the level rises from 0.0.
                    val muting = (currentVolume == maxVolume) && (oldVolume == 1.0)
                    // With a maximum of 15, going from 0 to 3 steps gives old 0.0 and new 0.2, so
                    // unMuting is true. A broadcast that leaves the volume at 15 with old 1.0 sets
                    // muting.
                    val unMuting = (currentVolume < maxVolume) && (oldVolume == 0.0) && newVolume > 0.0
                    if(unMuting||muting)deviceManager.onAudioStateChange()

                }
            }
        }, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))

    }

    companion object {
        @android.annotation.SuppressLint("WrongConstant")
        @JvmStatic
        fun setWiredHeadsetState(state: Int) {
            // Hidden API, reached through reflection
            try {
                val clazz = Class.forName("android.media.AudioSystem")
                val DEVICE_IN_WIRED_HEADSET = clazz.getDeclaredField("DEVICE_IN_WIRED_HEADSET")
                val cls_arr = arrayOf<Class<*>>(
                    Integer.TYPE, Integer.TYPE, String::class.java, String::class.java
                )
                val obj = arrayOfNulls<Any>(4)
                // Field.get ignores its object argument for a static field, so this reads the
                // constant's int value.
                obj[0] = DEVICE_IN_WIRED_HEADSET[Integer.TYPE] as Int
                val declare = clazz.getMethod("setDeviceConnectionState", *cls_arr)
                obj[1] = state
                obj[2] = ""
                obj[3] = ""
                // Arguments follow the order declared in cls_arr: device constant, the caller's
                // state, then two strings.
                declare.invoke(clazz, *obj)
            } catch (e: Exception) {
                // Any failure to find the class, field or method, or to invoke it, is logged and
                // swallowed, so callers get no signal that it failed.
                Log.e("ToneApp", "setDeviceConnectionState failed: $e")
            }
        }
    }
}
