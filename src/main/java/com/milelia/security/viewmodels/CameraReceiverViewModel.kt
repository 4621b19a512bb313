package com.milelia.security.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import android.preference.PreferenceManager
import app.audio.AudioPreferences
import app.audio.device.CallAudioTap
import app.microphone.audio.CallAudioDevice
import app.remote.RemoteApi
import app.session.FlowHolder
import app.session.ReceiverAudio
import app.session.RoomRepository
import app.session.SessionController
import app.session.UsageFlag
import app.session.UsageLimiter
import app.session.UsageTracker
import app.util.ElapsedTimer
import app.util.RecordingTimer
import com.opentok.android.AudioDeviceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The receiving camera screen's state (activity-scoped): the session with the transmitter, the
 * night-vision filter (filterMode 0 none, 1 the transmitter's torch, 2 green, 3 white) and its
 * strengths greenIntensity/whiteIntensity, the sound effect (effectMode 0 boost, 1 denoiser, 2 balance, 3 compression)
 * and its levels, the two panels (videoMode: night vision, audioMode: sound), the remote torch,
 * the recording and the usage time.
 */
class CameraReceiverViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(application)

    @JvmField val usageLimiter = UsageLimiter(prefs)
    @JvmField val sessionController = SessionController(application, usageLimiter)
    @JvmField val tokBoxManager: Any = sessionController
    @JvmField val tokboxUsageManager = UsageTracker(usageLimiter, sessionController)
    @JvmField val usageLimitReached = UsageFlag()
    @JvmField val listenerHolder = ElapsedTimer()
    internal val roomRepository = RoomRepository(RemoteApi.fromSettings(prefs), sessionController)

    @JvmField val audioEffectsManager = AudioPreferences(prefs)
    @JvmField val mediaManager = ReceiverAudio(sessionController)

    /** Plays the received sound through the sound panel's effects. Set before the session connects. */
    @JvmField val receivedAudio = CallAudioDevice(CallAudioTap(), audioEffectsManager)

    /** The chosen filter: set by the filter buttons, read by the screen. */
    @JvmField val zoomLevel = MutableStateFlow(0)
    @JvmField val filterMode: StateFlow<Int> = zoomLevel
    @JvmField val eventFlow: StateFlow<Int> = zoomLevel

    /** The chosen sound effect. */
    @JvmField val presetLevel = MutableStateFlow(0)
    @JvmField val effectMode: StateFlow<Int> = presetLevel
    @JvmField val updateFlow: StateFlow<Int> = presetLevel

    /** The transmitter's torch as this screen last asked for it: 1.0 on, 0.0 off. */
    @JvmField val flashlightValue = MutableStateFlow(0f)
    @JvmField val resultFlow: StateFlow<Float> = flashlightValue

    @JvmField val videoMode = MutableStateFlow(false)
    @JvmField val videoModeFlow: StateFlow<Boolean> = videoMode
    @JvmField val nightVisionEnabled: StateFlow<Boolean> = videoMode
    @JvmField val stateFlow: StateFlow<Boolean> = videoMode

    @JvmField val audioMode = MutableStateFlow(false)
    @JvmField val audioModeFlow: StateFlow<Boolean> = audioMode
    @JvmField val valueFlow: StateFlow<Boolean> = audioMode

    @JvmField var greenIntensity = 0f
    @JvmField var whiteIntensity = 0f

    @JvmField val boostLevel: StateFlow<Double> = audioEffectsManager.outputGainBinding
    @JvmField val denoiserLevel: StateFlow<Int> = audioEffectsManager.denoiserBinding
    @JvmField val balanceLevel: StateFlow<Double> = audioEffectsManager.balance
    @JvmField val compressionLevel: StateFlow<Int> = audioEffectsManager.compressionBinding

    /** The session: 0 idle, 1 ended (the usage limit), 2 the transmitter is there, 3 waiting, 4 it left. */
    @JvmField val statusFlow: StateFlow<Int> = sessionController.sessionState

    /** The recording of the received stream: 0 none, 2 recording, 5 saved, 7 failed. */
    @JvmField val recordingState: StateFlow<Int> = sessionController.recordingState

    /** The recording's running time as text, and in milliseconds for the screen's elapsed text. */
    @JvmField val elapsedTime = MutableStateFlow("")
    @JvmField val status = FlowHolder(0L)

    /** The paired time left today, in milliseconds. */
    @JvmField val preview = FlowHolder(usageLimiter.dailyRemaining.value)

    /** The room code, then any message of the room server. */
    @JvmField val messages = FlowHolder("")

    /** Told when a recording reached its longest length and was stopped. */
    private val maxRecordingReached = MutableSharedFlow<String>(extraBufferCapacity = 1)
    @JvmField val frames: Flow<String> = maxRecordingReached

    /** Ends the screen once the paired time is used up. */
    @JvmField val errors = FlowHolder(false)

    /** The zoom level last sent to the transmitter. */
    @JvmField val devices = FlowHolder(1f)

    @JvmField val recordingTimer = RecordingTimer(viewModelScope) { elapsed ->
        status.flow.value = elapsed
        elapsedTime.value = app.util.CommonUtils.formatMillisDuration(elapsed)
        if (elapsed >= MAX_RECORDING_MILLIS && sessionController.recordingState.value == 2) {
            sessionController.stopRecording()
            maxRecordingReached.tryEmit("max_recording")
        }
    }

    init {
        AudioDeviceManager.setAudioDevice(receivedAudio)
        listenerHolder.register { recordingTimer.stop() }
        viewModelScope.launch { usageLimitReached.flow.collect { errors.flow.value = it } }
        viewModelScope.launch {
            usageLimiter.dailyRemaining.collect { remaining ->
                preview.flow.value = remaining
                if (!tokboxUsageManager.isActive()) usageLimitReached.update(true)
            }
        }
        viewModelScope.launch { roomRepository.messages.collect { messages.flow.value = it.toString() } }
    }

    /** Joins the room with this code: its session id and token come from the room server. */
    suspend fun joinRoom(roomId: String) {
        messages.flow.value = roomId
        if (!tokboxUsageManager.isActive()) {
            usageLimitReached.update(true)
            return
        }
        roomRepository.fetchRoom(roomId, false)
    }

    override fun onCleared() {
        listenerHolder.unregisterAll()
        sessionController.closeSession()
        if (AudioDeviceManager.getAudioDevice() === receivedAudio) AudioDeviceManager.setAudioDevice(null)
        receivedAudio.stopRenderer()
    }

    companion object {
        const val MAX_RECORDING_MILLIS = 30 * 60 * 1000L
    }
}
