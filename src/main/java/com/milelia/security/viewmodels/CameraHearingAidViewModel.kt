/*
 * Holds the audio state for the camera hearing-aid screen: the effect bindings from
 * AudioPreferences, the equalizer session from AudioFocusController and the system AudioManager.
 * On creation it registers two DeviceChangeListener objects with AudioDeviceManager. If the
 * session is IDLE or RELEASED, it then opens the capture backend on the current input device,
 * which moves the session to INITIALIZED. onCleared takes both listeners off the manager again, so
 * construction and clearing must pair up.
 */
package com.milelia.security.viewmodels

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import com.milelia.App
import app.recorder.jobs.DeviceChangeListener
import capture.AudioCaptureState
import app.audiorecord.AudioRecordingStarter
import app.device.DeviceEntry
import app.audio.AudioPreferences
import app.audio.device.AudioDeviceManager
import app.audio.focus.AudioFocusController
import recording.EngineCallback
import app.recording.EqualizerHolder
import session.EqualizerListener
import app.dictaphone.DictaphoneState

class CameraHearingAidViewModel(
    @JvmField
    val audioEffectsManager: AudioPreferences,
    @JvmField
    val mediaManager: AudioFocusController,
    @JvmField
    val deviceManager: AudioDeviceManager
) : ViewModel() {
    @JvmField
    val recorderSession: EqualizerHolder =
        mediaManager.getEqualizer()
    @JvmField
    val audioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * These four are read from audioEffectsManager once, at construction, and are not refreshed
     * later.
     */
    @JvmField
    val outputGain = audioEffectsManager.outputGainBinding
    @JvmField
    val balance = audioEffectsManager.balanceCopy
    @JvmField
    val denoiser = audioEffectsManager.denoiserBinding
    @JvmField
    val compression = audioEffectsManager.compressionBinding
    /** The boost level as the camera screen's sound seek bar reads it. */
    @JvmField
    val boostLevel = outputGain
    @JvmField
    val inputDeviceCallback: DeviceChangeListener
    @JvmField
    val outputDeviceCallback: DeviceChangeListener

    init {
            // Kind 0 goes in selectionListeners and kind 1 in inputListeners. Each is bound to the
            // manager's present value right after it is registered.
            inputDeviceCallback = DeviceChangeListener(0, this)
            deviceManager.selectionListeners.add(inputDeviceCallback)
            inputDeviceCallback.bind(deviceManager.currentInput)

            outputDeviceCallback = DeviceChangeListener(1, this)
            deviceManager.inputListeners.add(outputDeviceCallback)
            outputDeviceCallback.bind(deviceManager.deviceFlags)
            val state = recorderSession.state
            // Only an IDLE or RELEASED session is opened. A session in any other state, such as
            // INITIALIZED, is left as it is.
            if (state == DictaphoneState.IDLE || state == DictaphoneState.RELEASED) {
                val audioDevice: DeviceEntry? = deviceManager.currentInput
                // With no current input, the device info is null and open receives null.
                val deviceInfo: AudioDeviceInfo? = audioDevice?.info
                val engine: AudioRecordingStarter = recorderSession.engine
                val engineCallback = EngineCallback(engine)
                // Open the capture backend for the current input device
                if ((engine.backend as AudioCaptureState).open(deviceInfo, engine.format, engineCallback)) {
                    // The callback and the INITIALIZED state are set only when open returns true.
                    // On false, the state stays IDLE or RELEASED, and a later construction tries
                    // again.
                    engine.callback = EqualizerListener(recorderSession)
                    recorderSession.state = DictaphoneState.INITIALIZED
                }
            }
    }

    override fun onCleared() {
        // Each listener is removed from the same list it was added to in init. Both listeners hold
        // this view model, so otherwise the manager would keep it reachable after clearing.
        deviceManager.selectionListeners.remove(inputDeviceCallback)
        deviceManager.inputListeners.remove(outputDeviceCallback)
    }

    /** The session and the audio manager as the device listeners read them (the fields have no getters). */
    fun getRecorderSession(): EqualizerHolder = recorderSession

    fun getAudioManager(): AudioManager = audioManager
}
