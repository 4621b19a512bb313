package com.milelia.security.viewmodels

import android.os.SystemClock
import app.audio.AudioPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** A flow a paired microphone screen collects, under the holder name the screen reads. */
class StateHolder<T>(@JvmField val flow: Flow<T>)

/**
 * The four hearing-aid effects of a microphone screen. They are kept in AudioPreferences, whose
 * flows the engine follows (AudioFocusController's collectors push each change to the processing).
 */
class MicEffects(@JvmField val prefs: AudioPreferences) {
    fun setBoost(value: Float) = prefs.setOutputGain(value.toDouble())
    fun setDenoiser(level: Int) = prefs.setDenoiserValue(level)
    fun setBalance(value: Double) = prefs.setBalance(value)
    fun setCompression(level: Int) = prefs.setCompressionValue(level)
}

/**
 * The session's clock: counts, in ms, the time the other phone has been there; [elapsedTime] holds
 * it as text. onConnected starts it, reset stops it and sets it back to 0.
 */
class SessionClock(private val scope: CoroutineScope) {
    private val mutableMillis = MutableStateFlow(0L)
    @JvmField val millis: StateFlow<Long> = mutableMillis.asStateFlow()
    @JvmField val elapsedTime = MutableStateFlow("00:00")
    private var job: Job? = null

    fun onConnected() {
        if (job?.isActive == true) return
        val since = SystemClock.elapsedRealtime() - mutableMillis.value
        job = scope.launch {
            while (isActive) {
                val value = SystemClock.elapsedRealtime() - since
                mutableMillis.value = value
                elapsedTime.value = "%02d:%02d".format(value / 60000, value / 1000 % 60)
                delay(1000)
            }
        }
    }

    fun reset() {
        job?.cancel()
        job = null
        mutableMillis.value = 0L
        elapsedTime.value = "00:00"
    }

    fun release() = reset()
}
