package com.milelia.security.viewmodels

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milelia.App
import app.recorder.AudioRecorder
import app.recorder.jobs.RecorderFlowCollector
import app.recorder.jobs.RecorderStateListener
import callbacks.RecordingTime
import kotlinx.coroutines.flow.asStateFlow
import app.audio.AudioPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import recording.StatefulRecorder
import app.audio.focus.AudioFocusController
import recording.RecorderState
import recorder.RecorderController
import app.records.RecordsRepository
import app.tasks.TaskRunnable

class RecorderViewModel(
    @JvmField
    val audioEffectsManager: AudioPreferences,
    val mediaManager: AudioFocusController,
    val recordsRepository: RecordsRepository
) : ViewModel() {
    @JvmField
    val recorderController: StatefulRecorder = mediaManager.getDectoneRecorder()
    @JvmField
    val recorderState =
        (recorderController as RecorderController).stateFlow
    /**
     * Starts at -1, before any recording status has been posted.
     */
    @JvmField val recordingStatusFlow =
        MutableStateFlow(-1)
    val statusHolder =
        recordingStatusFlow.asStateFlow()
    @JvmField
    val outputGain = audioEffectsManager.outputGainBinding
    @JvmField
    val balance = audioEffectsManager.balanceCopy
    @JvmField
    val denoiser = audioEffectsManager.denoiserBinding
    val compression = audioEffectsManager.compressionBinding
    val durationFlow =
        MutableStateFlow(
            RecordingTime(0L)
        )
    val durationHolder = durationFlow.asStateFlow()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val audioRecorder: AudioRecorder = mediaManager.getRecorder()
    @JvmField
    val selectedEffectFlow = MutableStateFlow(0)
    @JvmField
    val selectedEffect = selectedEffectFlow.asStateFlow()
    @JvmField
    val settingsPanelFlow = MutableStateFlow(false)
    @JvmField
    val settingsPanelShown = settingsPanelFlow.asStateFlow()
    var started = false

    /** The compression level the slider shows. */
    @JvmField
    val compressionState = compression

    /** 1 while the app holds the audio focus (boost applies only then). */
    @JvmField val focusState = FocusState(mediaManager)

    /** Set once the screen has asked the recorder to stop and leave. */
    @JvmField var stopRequested = false

    /** Stops the live processing (and with it the level the screen shows). */
    @JvmField val liveProcessing = LiveProcessing(audioRecorder)

    /** Ends the recorder's audio session: the native streams are released. */
    @JvmField val sessionTracker = SessionTracker(mediaManager)

    /** The main-thread handler the recorder posts its ticks on. */
    @JvmField val handler = mainHandler

    class FocusState(private val mediaManager: AudioFocusController) {
        fun getCurrent(): Int = mediaManager.getFocusState()
    }

    class LiveProcessing(private val recorder: AudioRecorder) {
        fun stop() {
            if (recorder.recording) recorder.bridge.nativeSetPetralexOn(false)
        }
    }

    class SessionTracker(private val mediaManager: AudioFocusController) {
        fun finish() = mediaManager.releaseRecorder()
    }
    fun toggleRecording() {
        val recorder = recorderController
        // PAUSED and RECORDING_TO_FILE toggle into each other. Any other state attempts a fresh
        // file recording.
        when (recorder.state) {
            RecorderState.PAUSED -> recorder.resumeRecorder()
            RecorderState.RECORDING_TO_FILE -> recorder.pauseRecorder()
            else -> {
                // Start writing to file only if 90% of the free space exceeds 50 MB
                val freeSpace = File(recordsRepository.dao.storage.getDirectoryPath())
                    .freeSpace * 0.9
                // The threshold is 52,428,800 bytes. For example, 100 MB free gives 90 MB and
                // starts recording, while 55 MB free gives 49.5 MB and does nothing.
                if (freeSpace > 50 * 1024 * 1024L) {
                    recorder.routeRecordToFile()
                }
            }
        }
    }
    init {
        val audioManager =
            App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Runs on its own thread, outside viewModelScope, so clearing the ViewModel does not
        // cancel it.
        Thread(
            TaskRunnable(
                5,
                recordsRepository
            )
        ).start()
        (recorderController as RecorderController).stateListener =
            RecorderStateListener(this)

        // Collects on the main thread and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main, block = RecorderFlowCollector(this, null))
    }

    override fun onCleared() {
        val controller = recorderController as RecorderController
        // The shared recorder lets go of this view model, unless a newer one has taken its place.
        if (controller.stateListener?.viewModel === this) controller.stateListener = null
    }
}
