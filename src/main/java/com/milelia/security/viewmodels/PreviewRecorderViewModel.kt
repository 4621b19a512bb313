/*
 * Supplies the sound demo page with the effect bindings from AudioPreferences, the recorder from
 * AudioFocusController and which effect the tiles have chosen. A single MutableStateFlow starting
 * at 0 (boost) backs both selectedOption, which the tiles write, and selectedEffect, its read-only
 * view. A tile press therefore reaches the slider with no copying step. On creation, the recorder
 * receives the profile held in the preferences' age value.
 */
package com.milelia.security.viewmodels

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import com.milelia.App
import app.recorder.AudioRecorder
import kotlinx.coroutines.flow.asStateFlow
import app.audio.AudioPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.audio.focus.AudioFocusController
import app.profile.SessionProfile

class PreviewRecorderViewModel(
    @JvmField
    val audioEffectsManager: AudioPreferences,
    @JvmField
    val mediaManager: AudioFocusController
) : ViewModel() {
    @JvmField
    val outputGain = audioEffectsManager.outputGainBinding
    @JvmField
    val balance =audioEffectsManager.balanceCopy
    @JvmField
    val denoiser = audioEffectsManager.denoiserBinding
    @JvmField
    val compression = audioEffectsManager.compressionBinding
    @JvmField
    val previewSource: AudioRecorder = mediaManager.getRecorder()
    val previewStateFlow = MutableStateFlow(0)
    val previewStateHolder = previewStateFlow.asStateFlow()

    /** The chosen effect of the sound demo (0 boost, 1 denoiser, 2 balance, 3 compression), set by its tiles. */
    @JvmField
    val selectedOption: MutableStateFlow<Int> = previewStateFlow

    /** The same chosen effect, read-only, for the page that redraws and retargets its slider. */
    @JvmField
    val selectedEffect: StateFlow<Int> = previewStateHolder

    init {
        val audioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The cast throws if age.value is not a SessionProfile, so a profile must already be set
        // before this view model is built.
        previewSource.applyProfile(audioEffectsManager.age.value as SessionProfile)
    }
}
