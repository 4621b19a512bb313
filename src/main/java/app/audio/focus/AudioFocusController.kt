/*
 * Builds, lazily and once each, a filter chain, a recorder controller and an equalizer around one
 * injected AudioRecorder, and tracks the system audio focus. The getters chain into each other:
 * getEqualizer needs getFilterChain, which needs getDectoneRecorder, which needs
 * getPetralexRecorder, so the first call to any of them builds whatever it depends on. All these
 * getters lock the same monitor, so the nested calls re-enter on one thread. Losing the focus for
 * good stops both the recorder's processing and the equalizer.
 */
package app.audio.focus

import android.content.Context
import android.media.AudioManager
import android.util.Log
import app.audio.AudioPreferences
import app.audio.VolumeMonitor
import app.audio.device.AudioDeviceManager
import app.concurrent.WorkerPool
import app.dectone.DectoneProcessor
import app.recording.EqualizerHolder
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

class AudioFocusController(
    private val context: Context,
    scope: CoroutineScope,
    private val recorder: AudioRecorder,
    val recorderConfig: AudioPreferences,
    val volumeSettings: VolumeMonitor,
    private val deviceManager: AudioDeviceManager,
    private val recordsRepository: RecordsRepository,
    private val dectoneProcessor: DectoneProcessor,
    private val captureSource: CaptureSource
) : AudioManager.OnAudioFocusChangeListener {

    /**
     * Null until the first getFilterChain call; after that the same instance is returned.
     */
    private var filterChain: AudioHolder? = null
    private var dectoneRecorder: RecorderController? = null
    private var equalizerHolder: EqualizerHolder? = null
    val petralexOptions: PetralexOptions = PetralexOptions.createWithDefaults()

    init {
        // Runs a SettingsCollector on this controller inside the caller's scope; launch returns at
        // once, so construction does not wait for it.
        scope.launch { SettingsCollector(this@AudioFocusController).run() }
    }

    @Synchronized
    fun getEqualizer(): EqualizerHolder {
        if (equalizerHolder == null) {
            // A new two-worker pool is made only when the equalizer itself is first built, and the
            // equalizer keeps it.
            val dispatcher = WorkerPool(2)
            // getFilterChain may in turn build the filter chain and the recorder controller;
            // @Synchronized re-enters the held lock, so this does not deadlock.
            equalizerHolder = EqualizerHolder(dispatcher, getFilterChain(), dectoneProcessor)
        }
        return equalizerHolder!!
    }

    @Synchronized
    fun getFilterChain(): AudioHolder {
        if (filterChain == null) {
            // The chain's format takes the device's output sample rate.
            val sampleRate = CommonUtils.getOutputSampleRate(context)
            val audioFormat = AudioFormat(sampleRate)
            filterChain = AudioHolder(audioFormat, captureSource, getDectoneRecorder())
        }
        return filterChain!!
    }

    /** The audio focus as onAudioFocusChange last reported it; held (AUDIOFOCUS_GAIN) until then. */
    private var focus = AudioManager.AUDIOFOCUS_GAIN

    /** 1 while the app holds the audio focus (AUDIOFOCUS_GAIN), else 0: the screens take boost only then. */
    fun getFocusState(): Int = if (focus == AudioManager.AUDIOFOCUS_GAIN) 1 else 0

    @Synchronized
    fun getRecorder(): AudioRecorder {
        return getPetralexRecorder()
    }

    @Synchronized
    fun getDectoneRecorder(): StatefulRecorder {
        if (dectoneRecorder == null) {
            Log.d("MediaManagerTAG", "dectone recroder")
            val recorder = getPetralexRecorder()
            // Wraps the same injected recorder, so getRecorder and this controller drive one
            // recorder instance.
            dectoneRecorder = RecorderController(recorder, recordsRepository)
        }
        return dectoneRecorder!!
    }

    @Synchronized
    fun getPetralexRecorder(): AudioRecorder {
        // Options and the temp path are set only while not recording, so a running recording keeps
        // its path; petralexOptions is the same object on every call.
        if (!recorder.recording) {
            recorder.setOptions(petralexOptions)
            recorder.tempPath = CommonUtils.getTempRecordPath(context)
        }
        return recorder
    }

    fun releaseRecorder() {
        if (recorder.recording) {
            recorder.recording = !recorder.bridge.nativeRelease()
            recorder.updateAudioRoute()
        }
    }

    fun requestAudioFocus(): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Uses the stream-type form of requestAudioFocus and asks for full gain; the returned int
        // is the grant or failure code from AudioManager.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Transient losses are stored too, so getFocusState reports 0 for them, but they stop
        // nothing.
        focus = focusChange
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_NONE) {
            // getRecorder and getEqualizer build their objects if they do not exist yet.
            getRecorder().stopPetralex()
            getEqualizer().stop()
        }
    }
}
