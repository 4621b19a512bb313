package com.milelia.security.viewmodels

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import com.milelia.App
import app.recorder.AudioRecorder
import kotlinx.coroutines.flow.asStateFlow
import app.audio.AudioPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import app.audio3.AudioFocusController
import app.profile.SessionProfile

class PreviewRecorderViewModel(
    val audioEffectsManager: AudioPreferences,
    val mediaManager: AudioFocusController
) : ViewModel() {
    val levelConfig = audioEffectsManager.outputGainBinding
    val levelFlow =audioEffectsManager.balanceCopy
    val effectsConfig = audioEffectsManager.denoiserBinding
    val effectsState = audioEffectsManager.compressionBinding
    val previewSource: AudioRecorder = mediaManager.getRecorderState()
    val previewStateFlow = MutableStateFlow(0)
    /**
     * Wraps the preview state flow, which starts at 0.
     */
    val previewStateHolder = previewStateFlow.asStateFlow()

    init {
        val audioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Applies the stored profile once, at construction. The cast throws if age holds any other
        // type.
        previewSource.applyProfile(audioEffectsManager.age.value as SessionProfile)
    }
}
