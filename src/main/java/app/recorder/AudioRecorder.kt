/*
 * Wraps the native Petralex2Bridge singleton: configures and starts its audio streams, pushes
 * processing options built from preferences and a session profile, and serves the INdkRecorder
 * calls. The recording flag gates most bridge calls, and only initAudioDevice sets it to true;
 * while it is false, amplitude, pause, resume and stop calls return empty arrays or false without
 * touching the bridge. applyProfile starts the streams if needed, fills the stored options and
 * switches processing on; stopPetralex clears the profile and resets own voice and output gain.
 */
package app.recorder

import android.content.Context
import android.media.AudioManager
import app.audio.AudioPreferences
import app.audio.VolumeMonitor
import app.audio.VolumeTracker
import app.audio.device.AudioDeviceManager
import app.profile.EarSide
import app.profile.SessionProfile
import com.it4you.petralex.INdkRecorder
import com.it4you.petralex.Petralex2Bridge
import com.it4you.petralex.PetralexOptions
import com.it4you.petralex.Tick
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class AudioRecorder(
    private val context: Context,
    private val settings: AudioPreferences,
    @JvmField val deviceManager: AudioDeviceManager,
    private val volumeSettings: VolumeTracker,
    private val sysVolumeSettings: VolumeMonitor
) : INdkRecorder {

    /**
     * Set on the first applyProfile after each stopPetralex; later profiles are ignored until
     * stopPetralex clears it.
     */
    private var activeProfile: SessionProfile? = null
    /**
     * Set to true by a successful applyProfile and to false by stopPetralex.
     */
    val recordingFlow = MutableStateFlow(false)
    private var options: PetralexOptions = PetralexOptions.createWithDefaults()
    /**
     * A single Tick is reused: getCurrentTick fills it in place, and every caller gets the same
     * object.
     */
    private val tick = Tick()
    /**
     * Defaults, kept when the system properties are missing or not numeric.
     */
    private var sampleRate = 44100
    private var framesPerBuffer = 512
    var recording = false
    var tempPath: String? = null
    @JvmField val bridge = Petralex2Bridge.INSTANCE

    fun initAudioDevice(): Boolean {
        if (!recording) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // A property of "48000" gives 48000; null or "abc" falls back to 44100.
            sampleRate = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE")?.toIntOrNull() ?: 44100
            framesPerBuffer = audioManager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER")?.toIntOrNull() ?: 512
            // Passed to the native layer as a device id; 0 when the device manager has no current
            // input.
            val outputId = deviceManager.currentInput?.id ?: 0
            // Any non-zero deviceFlags gives 0; otherwise the earpiece id is passed.
            val inputAllow = if (deviceManager.deviceFlags != 0) 0 else deviceManager.earpieceId
            val tempDir = File(context.filesDir.path)
            if (!tempDir.exists()) {
                tempDir.mkdir()
            }
            // Throws IllegalStateException when no temp path was set; getPetralexRecorder in
            // AudioFocusController sets one while idle.
            val path = tempPath ?: error("Temporary path for record not provided!")
            // && short-circuits, so the streams start only after the configuration succeeds;
            // recording is true only if both succeed.
            recording = bridge.nativeConfigureWith(2, sampleRate, framesPerBuffer, outputId, inputAllow, path) && bridge.nativeStartStreams()
            // Started streams take the options stored while idle.
            setOptions(options)
        }
        return recording
    }

    override fun addMark(): Double = bridge.nativeAddMark()

    fun updateAudioRoute() {
        val route = volumeSettings.deviceManager.routeFlags
        // Only route 2 selects the wired headset; every other route uses the default
        val routeState = if (route == 0 || route == 1 || route == 4) 0 else {
            if (route == 2) 1 else 0
        }
        VolumeTracker.setWiredHeadsetState(routeState)
    }

    fun applyProfile(profile: SessionProfile): Boolean {
        // Its result is ignored, so the options below are built and pushed even when the streams
        // failed to start.
        initAudioDevice()
        if (activeProfile == null) {
            activeProfile = profile.snapshot()
        }
        val activeProfile = this.activeProfile
        if (activeProfile != null) {
            val petOptions = options
            petOptions.setProfile(
                activeProfile.leftProfile,
                activeProfile.rightProfile,
                null,
                null
            )
            options.setBass(settings.bass.value.toDouble())
            options.setTreb(settings.treble.value.toDouble())
            options.setCompression(settings.compression.value)
            options.setFormula(settings.formula.value)
            // The denoiser setting is scaled by a quarter, e.g. 2 becomes 0.5.
            options.setNoiseReduction((settings.denoiser.value * 0.25).toDouble())
            options.setAfc(settings.afsBinding.value)
            options.setOutputGain(settings.outputGain.value.toDouble())
            options.setBalance(settings.balance.value.toDouble())
            val ear = activeProfile.ear
            // ONLY_LEFT maps to 0, ONLY_RIGHT to 1, and any other side to 2.
            options.setTestedEars(if (ear == EarSide.ONLY_LEFT) 0 else if (ear == EarSide.ONLY_RIGHT) 1 else 2)
            options.setOvs(settings.ownVoice.value)
            options.setRs(settings.rustlingBinding.value)
            // Inverted: with the headset mic preference on, setMicType gets false.
            options.setMicType(!settings.headsetMic.value)
            // The current system volume as a fraction of the top volume, e.g. 7 of 15 gives about
            // 0.467.
            options.setSysVolume((sysVolumeSettings.volumeFlow.value).toDouble() / sysVolumeSettings.topVolume)
        }
        // Pushed even when there is no profile, so the preference values still reach the native
        // side.
        bridge.nativeSetPetralexOptions(options)
        if (bridge.nativeSetPetralexOn(true)) {
            // When the native side cannot pick devices itself, the headset mic preference sets the
            // wired headset state to 1 or 0.
            if (!bridge.nativeCanChooseIODevices()) {
                val inputAllow = if (settings.headsetMic.value) 1 else 0
                VolumeTracker.setWiredHeadsetState(inputAllow)
            }
            // Reached only when the native side accepts processing on.
            recordingFlow.value = true
            return true
        }
        return false
    }

    /** Stops the preview that applyProfile started. */
    fun stop(): Boolean = stopPetralex()

    fun stopPetralex(): Boolean {
        activeProfile = null
        // Clearing the profile first means the next applyProfile takes a new snapshot. When the
        // native call returns false, the route is restored, own voice and output gain are reset,
        // and the result is true.
        return if (bridge.nativeSetPetralexOn(false)) {
            false
        } else {
            updateAudioRoute()
            settings.ownVoice.value = false
            settings.prefs.edit()?.run {
                // Writes the same own-voice off state to the preferences; apply() saves it in the
                // background.
                putBoolean("SP Own Voice Flag", false)
                apply()
            }
            recordingFlow.value = false
            settings.setOutputGain(0.0)
            true
        }
    }

    fun setOptions(petralexOptions: PetralexOptions) {
        options = petralexOptions
        // While idle the options are only stored. The streams' start (initAudioDevice) pushes them.
        if (recording) {
            bridge.nativeSetPetralexOptions(petralexOptions)
        }
    }

    /**
     * An empty array when idle or when the native side returns null.
     */
    override fun getAllAmplitudes(): FloatArray = if (recording) bridge.nativeAllAmplitudes() ?: FloatArray(0) else FloatArray(0)
    override fun getCurrentTick(): Tick {
        if (recording) {
            bridge.nativeUpdateTick(tick)
        }
        return tick
    }
    override fun getLastAmplitudes(lastCount: Int): FloatArray = if (recording) bridge.nativeLastAmplitudes(lastCount) ?: FloatArray(0) else FloatArray(0)
    override fun pauseRecorder(): Boolean = if (recording) bridge.nativePauseRecord() else false
    override fun resumeRecorder(): Boolean = if (recording) bridge.nativeResumeRecord() else false
    /**
     * Starts the streams first if they are not running; false when they cannot be started.
     */
    override fun routeRecordToFile(): Boolean {
        return if (initAudioDevice()) bridge.nativeRouteRecordToFile() else false
    }

    override fun saveRecord(): String {
        if (recording) {
            // The path is returned only when it equals tempPath and the stop succeeds; otherwise
            // the result is an empty string.
            val savedPath = bridge.nativeSaveRecord()
            if (savedPath == tempPath && bridge.nativeStopRecord()) {
                return savedPath
            }
        }
        return ""
    }

    override fun setPath(path: String) {
        tempPath = path
    }

    override fun startRecordToBuffer(): Boolean {
        return if (initAudioDevice()) bridge.nativeRecordToCircularBuffer() else false
    }

    override fun stopRecorder(): Boolean = if (recording) bridge.nativeStopRecord() else false
}
