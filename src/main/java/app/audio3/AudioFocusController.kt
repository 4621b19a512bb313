package app.audio3

import android.content.Context
import android.media.AudioManager
import android.util.Log
import app.audio.AudioPreferences
import app.audio.VolumeMonitor
import app.audio2.AudioDeviceManager2
import app.concurrent.WorkerPool
import app.dectone.DectoneProcessor
import app.equalizer.EqualizerHolder
import app.format.AudioFormat
import app.holder.AudioHolder
import app.recorder.AudioRecorder
import app.records.RecordsRepository
import app.source.CaptureSource
import app.util.CommonUtils
import com.it4you.petralex.PetralexOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import recorder.RecorderController
import recording.StatefulRecorder

/**
 * Focus listener that lazily builds one shared chain: equalizer, then filter chain, then dectone
 * recorder, then recorder state. All getters lock the same monitor, so their nested calls re-enter
 * it without deadlock.
 */
class AudioFocusController(
    private val context: Context,
    scope: CoroutineScope,
    private val recorderState: AudioRecorder,
    val recorderConfig: AudioPreferences,
    val volumeSettings: VolumeMonitor,
    private val profileSettings: AudioDeviceManager2,
    private val focusSettings: RecordsRepository,
    private val ownVoiceSettings: DectoneProcessor,
    private val toneSettings: CaptureSource
) : AudioManager.OnAudioFocusChangeListener {

    private var filterChain: AudioHolder? = null
    private var dectoneRecorder: RecorderController? = null
    private var equalizerHolder: EqualizerHolder? = null
    val petralexOptions: PetralexOptions = PetralexOptions.createWithDefaults()

    init {
        // The collector runs for the lifetime of the supplied scope and stops only when that scope
        // is cancelled.
        scope.launch { RecordingStateCollector(this@AudioFocusController).run() }
    }

    @Synchronized
    fun getEqualizer(): EqualizerHolder {
        // Built once per controller. Later calls return the same holder, and its filter chain is
        // built first if needed.
        if (equalizerHolder == null) {
            val dispatcher = WorkerPool(2)
            equalizerHolder = EqualizerHolder(dispatcher, getFilterChain(), ownVoiceSettings)
        }
        return equalizerHolder!!
    }

    @Synchronized
    fun getFilterChain(): AudioHolder {
        if (filterChain == null) {
            // The output sample rate is read only when the chain is first built. A later device
            // change does not rebuild the chain.
            val sampleRate = CommonUtils.getOutputSampleRate(context)
            val audioFormat = AudioFormat(sampleRate)
            filterChain = AudioHolder(audioFormat, toneSettings, getDectoneRecorder())
        }
        return filterChain!!
    }

    /** The audio focus as onAudioFocusChange last reported it; held (AUDIOFOCUS_GAIN) until then. */
    private var focus = AudioManager.AUDIOFOCUS_GAIN

    /** 1 while the app holds the audio focus (AUDIOFOCUS_GAIN), else 0: the screens take boost only then. */
    fun getState(): Int = if (focus == AudioManager.AUDIOFOCUS_GAIN) 1 else 0

    @Synchronized
    fun getRecorderState(): AudioRecorder {
        return getPetralexRecorder()
    }

    @Synchronized
    fun getDectoneRecorder(): StatefulRecorder {
        if (dectoneRecorder == null) {
            Log.d("MediaManagerTAG", "dectone recroder")
            val recorder = getPetralexRecorder()
            dectoneRecorder = RecorderController(recorder, focusSettings)
        }
        return dectoneRecorder!!
    }

    @Synchronized
    fun getPetralexRecorder(): AudioRecorder {
        // Options and temp path are reset only while idle. During a recording the native session
        // keeps its current settings.
        if (!recorderState.recording) {
            recorderState.setOptions(petralexOptions)
            recorderState.tempPath = CommonUtils.getTempRecordPath(context)
        }
        return recorderState
    }

    /**
     * Not synchronized. The recording flag clears only when nativeRelease reports success, but the
     * route is updated either way.
     */
    fun releaseRecorder() {
        if (recorderState.recording) {
            recorderState.recording = !recorderState.bridge.nativeRelease()
            recorderState.updateAudioRoute()
        }
    }

    fun requestAudioFocus2(): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Returns AUDIOFOCUS_REQUEST_GRANTED or AUDIOFOCUS_REQUEST_FAILED. Losses are then
        // reported through onAudioFocusChange.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        focus = focusChange
        // Only permanent loss stops playback. Transient loss and ducking are ignored.
        // getEqualizer() builds the holder if it did not exist yet.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_NONE) {
            getRecorderState().stopPetralex()
            getEqualizer().stop()
        }
    }
}
