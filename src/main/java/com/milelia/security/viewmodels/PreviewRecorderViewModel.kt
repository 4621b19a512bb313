package com.milelia.security.viewmodels

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import appcontext.ContextHolder
import app.recorder.AudioRecorder
import com.bumptech.glide.load.engine.cache.b_2
import app.audio.AudioPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import app.audio3.AudioFocusController
import profile.SessionProfile

class PreviewRecorderViewModel(
    val audioEffectsManager: AudioPreferences,
    val mediaManager: AudioFocusController
) : ViewModel() {
    val levelConfig: b_2 = audioEffectsManager.outputGainBinding
    val levelFlow =audioEffectsManager.balanceCopy
    val effectsConfig: b_2 = audioEffectsManager.denoiserBinding
    val effectsState: b_2 = audioEffectsManager.compressionBinding
    val previewSource: AudioRecorder = mediaManager.getRecorderState()
    val previewStateFlow = MutableStateFlow(0)
    /**
     * Wraps the preview state flow, which starts at 0.
     */
    val previewStateHolder: b_2 = b_2(17, previewStateFlow)

    init {
        val audioManager = ContextHolder.appContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Applies the stored profile once, at construction. The cast throws if age holds any other
        // type.
        previewSource.applyProfile(audioEffectsManager.age.value as SessionProfile)
    }
}
