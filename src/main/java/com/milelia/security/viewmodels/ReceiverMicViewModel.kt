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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import recorder.MicRecorder

/**
 * The receiving microphone's state: this phone joins the room of the code it was given
 * (ReceiverMicSubscribeTask), plays the sound it receives with the hearing-aid effects and can
 * record it to a record. Activity-scoped; the session lives in [tokBoxManager].
 */
class ReceiverMicViewModel(
    context: Context,
    @JvmField val audioEffectsManager: AudioPreferences,
    @JvmField val mediaManager: AudioFocusController,
    @JvmField val tokBoxManager: CallHost,
    @JvmField val tokboxUsageManager: UsageLimiter,
    @JvmField val remoteApi: RemoteApi,
    @JvmField val audioDevice: CallAudioTap
) : ViewModel() {
    private val controller = tokBoxManager as SessionController

    /** The session: 0 idle, 1 ended by the usage limit, 2 the transmitter there, 3 waiting, 4 left. */
    @JvmField val micState = StateHolder(controller.sessionState)

    /** The effect the slider controls: 0 boost, 1 denoiser, 2 balance, 3 compression. */
    @JvmField val mutableEffectMode = MutableStateFlow(0)
    @JvmField val effectMode: StateFlow<Int> = mutableEffectMode.asStateFlow()
    @JvmField val levelState = StateHolder(effectMode)

    @JvmField val boostLevel: StateFlow<Double> = audioEffectsManager.outputGainBinding
    @JvmField val denoiserLevel: StateFlow<Int> = audioEffectsManager.denoiserBinding
    @JvmField val balanceLevel: StateFlow<Double> = audioEffectsManager.balanceCopy
    @JvmField val compressionLevel: StateFlow<Int> = audioEffectsManager.compressionBinding

    /** The received sound's recording (see MicRecorder for its states) and its clock. */
    @JvmField val recorder = MicRecorder(context, audioDevice)
    @JvmField val recordingController = RecordingClock(recorder)

    /**
     * The recorder's state as this screen's observer reads it, where 5 is a failed recording and 7
     * a failed stop: a saved record (the recorder's 5) is idle (0) again with the clock back at 0,
     * a failed one (the recorder's 7) is 5.
     */
    val flow: Flow<Int> = recorder.state.map {
        when (it) {
            5 -> 0.also { recorder.release() }
            7 -> 5
            else -> it
        }
    }
    @JvmField val recordHolder = StateHolder(recorder.duration)

    /** The time the transmitter has been there. */
    @JvmField val timerCollector = SessionClock(viewModelScope)
    @JvmField val elapsedTime = timerCollector.elapsedTime
    @JvmField val stateHolder = StateHolder(timerCollector.millis)

    /** The status text: the room joined. */
    @JvmField val status = MutableStateFlow("")
    @JvmField val outputHolder = StateHolder(status)

    /** Error messages (the room server's). */
    @JvmField val errors = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val eventFlow: Flow<String> = errors

    /** True once the paired time is used up: the screen leaves the room. */
    @JvmField val usageLimitReached = UsageFlag()
    @JvmField val levelHolder = StateHolder(usageLimitReached.flow)

    /** Plays the received sound: the subscriber's audio is switched on. */
    @JvmField val audioPlayer = AudioPlayer(this)

    /**
     * Renders the received sound: through the effects above, to the speaker and, while a recording
     * runs, to [recorder]'s encoder (through [audioDevice]). Set before the session connects.
     */
    @JvmField val receivedAudio = CallAudioDevice(audioDevice, audioEffectsManager)

    /** The processing follows every effect setting while the screen lives. */
    init {
        AudioDeviceManager.setAudioDevice(receivedAudio)
        viewModelScope.launch { SettingsCollector(mediaManager).run() }
        viewModelScope.launch {
            controller.sessionState.map { it == 2 }.collect { if (it) timerCollector.onConnected() }
        }
    }

    class AudioPlayer(private val viewModel: ReceiverMicViewModel) {
        fun start() {
            viewModel.controller.subscriber?.setSubscribeToAudio(true)
            viewModel.timerCollector.onConnected()
        }
    }

    /**
     * The recording's clock under the names the receiver's observer calls on the recorder states:
     * pauseRecording on started and resumed (2, 4) runs the clock, resumeRecording on paused and
     * failed (3, 5, 7) holds it, and stopRecording (after a failure) sets it back to 0.
     */
    class RecordingClock(private val recorder: MicRecorder) {
        fun pauseRecording() = recorder.start()
        fun resumeRecording() = recorder.stop()
        fun stopRecording() = recorder.release()
    }

    override fun onCleared() {
        recorder.stopRecording()
        recorder.release()
        if (AudioDeviceManager.getAudioDevice() === receivedAudio) AudioDeviceManager.setAudioDevice(null)
        receivedAudio.stopRenderer()
    }
}
