/*
 * Wires the transmitting phone's audio for a call. On construction it builds the effects engine,
 * the recorder and the capture device, and installs that device in the SDK's AudioDeviceManager,
 * so the next session captures through it. It re-exposes the recorder's state and duration, the
 * effect settings, the session state and the connection clock as flows, under the names its
 * collectors use. It also starts EngineSync to keep processing in step with the settings while the
 * scope lives. onCleared reverses the setup: the recording stops, the recorder is released and the
 * global audio device is removed if it is still this one.
 */
package com.milelia.security.viewmodels

import app.session.UsageFlag

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioPreferences
import app.audio.device.CallAudioTap
import app.audio.focus.AudioFocusController
import app.audio.focus.SettingsCollector
import app.call.CallHost
import app.microphone.audio.CallAudioDevice
import com.opentok.android.AudioDeviceManager
import app.remote.RemoteApi
import app.session.SessionController
import app.session.UsageLimiter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import recorder.MicRecorder

/**
 * The transmitting microphone's state: this phone publishes its microphone, audio only, into the
 * session of its room (TransmitterPublisherSubscribeTask), applies the hearing-aid effects to it and
 * can record the call's sound. Activity-scoped; the session lives in [tokBoxManager].
 */
class TransmitterMicViewModel(
    context: Context,
    @JvmField val audioEffectsManager: AudioPreferences,
    @JvmField val mediaManager: AudioFocusController,
    @JvmField val tokBoxManager: CallHost,
    @JvmField val tokboxUsageManager: UsageLimiter,
    @JvmField val remoteApi: RemoteApi,
    @JvmField val audioDevice: CallAudioTap
) : ViewModel() {
    /** The effects the slider sets, and the processing's on/off state (1 on) boost depends on. */
    @JvmField val engine = MicEffects(audioEffectsManager)
    /**
     * Alias of mediaManager, not a second controller.
     */
    @JvmField val session = mediaManager

    /** The call's recording; its state (0..7, see MicRecorder) is the screen's recorder state. */
    @JvmField val recorder = MicRecorder(context, audioDevice)

    /**
     * Captures the microphone for the session: each block, boosted, is sent and, while a recording
     * runs, reaches [recorder]'s encoder (through [audioDevice]). Set before the session connects.
     */
    @JvmField val capturedAudio = CallAudioDevice(audioDevice, audioEffectsManager)

    /**
     * Runs after capturedAudio is built, because Kotlin initialises properties and init blocks in
     * declaration order; moved above that property, it would install null.
     */
    init {
        // A process-wide setting: whichever view model set it last owns the capture until it is
        // cleared.
        AudioDeviceManager.setAudioDevice(capturedAudio)
    }

    /**
     * recorderState, state and eventFlow are the recorder's own StateFlow under three names;
     * nothing is copied.
     */
    @JvmField val recorderState: StateFlow<Int> = recorder.state
    @JvmField val state: StateFlow<Int> = recorderState
    val eventFlow: Flow<Int> = recorderState
    val recordingDuration: Flow<Long> = recorder.duration

    /** The effect the slider controls: 0 boost, 1 denoiser, 2 balance, 3 compression. */
    @JvmField val mutableEffectMode = MutableStateFlow(0)
    /**
     * Read-only view of mutableEffectMode; writers use the mutable flow, collectors this one or
     * levelState.
     */
    @JvmField val selectedMenu: StateFlow<Int> = mutableEffectMode.asStateFlow()
    val levelState = StateHolder(selectedMenu)

    /** The settings panel shown. */
    @JvmField val mutableToggleEnabled = MutableStateFlow(false)
    /**
     * Read-only view of mutableToggleEnabled, also wrapped in stateHolder for its collector.
     */
    @JvmField val toggleEnabled: StateFlow<Boolean> = mutableToggleEnabled.asStateFlow()
    val stateHolder = StateHolder(toggleEnabled)

    /**
     * These four are the preferences' own flows, so the screen shows exactly the values the audio
     * processing reads.
     */
    @JvmField val boost: StateFlow<Double> = audioEffectsManager.outputGainBinding
    @JvmField val denoiser: StateFlow<Int> = audioEffectsManager.denoiserBinding
    @JvmField val balance: StateFlow<Double> = audioEffectsManager.balanceCopy
    @JvmField val compression: StateFlow<Int> = audioEffectsManager.compressionBinding

    /** The session: 0 idle, 1 ended by the usage limit, 2 the other side there, 3 waiting, 4 left. */
    val fState: StateFlow<Int> = (tokBoxManager as SessionController).sessionState

    /** The time the other phone has been there; counted from connection.onConnected(). */
    @JvmField val connection = SessionClock(viewModelScope)
    /**
     * timerCollector is the same SessionClock; its elapsed time and millis both count from
     * onConnected.
     */
    @JvmField val timerCollector = connection
    @JvmField val elapsedTime = connection.elapsedTime
    val connectedMillis: Flow<Long> = connection.millis

    /** The room this phone publishes in, shown as the info text. */
    @JvmField val info = MutableStateFlow("")
    /**
     * infoText is the info flow under another name; it starts empty until the room is known.
     */
    val infoText: Flow<String> = info

    /** Error messages (the room server's). */
    @JvmField val errors = MutableSharedFlow<String>(extraBufferCapacity = 4)
    /**
     * With extraBufferCapacity 4, tryEmit succeeds while up to four messages wait for a slow
     * collector. With no collector at all, a SharedFlow without replay drops the message.
     */
    val modelFlow: Flow<String> = errors

    /** True once the paired time is used up: the screen closes. */
    @JvmField val usageLimitReached = UsageFlag()
    /**
     * wState is the flag's flow, which the screen collects to close once the limit is reached.
     */
    val wState: Flow<Boolean> = usageLimitReached.flow

    /** Keeps the processing in step with every effect setting while the screen lives. */
    @JvmField val recordingStateCollector = EngineSync(this)

    /**
     * Starts its collecting job at construction; the job runs in viewModelScope, so it also ends
     * when the view model is cleared.
     */
    class EngineSync(viewModel: TransmitterMicViewModel) {
        private val job: Job = viewModel.viewModelScope.launch {
            // Runs until cancelled; release or the scope's end stops it.
            SettingsCollector(viewModel.mediaManager).run()
        }

        // Cancels the job early; cancelling it again, or after the scope ended, has no further
        // effect.
        fun release() = job.cancel()
    }

    override fun onCleared() {
        // The recording is stopped before the recorder is released, so release never meets a
        // running recording.
        recorder.stopRecording()
        recorder.release()
        // Cleared only if still this instance, so a device that another view model installed since
        // then is left in place.
        if (AudioDeviceManager.getAudioDevice() === capturedAudio) AudioDeviceManager.setAudioDevice(null)
        capturedAudio.stopCapturer()
    }
}
