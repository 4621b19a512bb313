/*
 * Plays captured microphone sound straight to the speaker. The capture side calls play for each
 * block; play drops the block unless state is PLAYBACK, turns the shorts into bytes and writes
 * them to a single AudioTrack. stop pauses capture, recorder and track but keeps them so that
 * capture can start again, while stopAll also ends capture, drops the listener and releases the
 * track. state is volatile because play reads it on the capture side while stop and stopAll change
 * it.
 */
package app.recording

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.AudioTrack
import app.audiorecord.AudioRecordingStarter
import app.concurrent.WorkerPool
import app.dectone.DectoneProcessor
import app.dictaphone.DictaphoneState
import app.format.AudioFormat
import capture.AudioCaptureState

/**
 * The hearing-aid playback session (also named session.EqualizerHolder and app.equalizer's): the
 * capture end [engine] (= [audioStarter]) hands each captured block to play, which writes it to an
 * AudioTrack while the state is PLAYBACK. The own-voice stage passes the sound through.
 */
class EqualizerHolder(
    @JvmField val workers: WorkerPool,
    @JvmField val engine: AudioRecordingStarter,
    @JvmField val ownVoiceSettings: DectoneProcessor
) {
    @JvmField @Volatile var state: DictaphoneState = DictaphoneState.IDLE

    /** Set when playback was asked for; cleared when it stops. */
    @JvmField @Volatile var pending: Boolean = false

    /** The capture end under the name the camera screen reads it by. */
    @JvmField val audioStarter: AudioRecordingStarter = engine

    private var track: AudioTrack? = null

    /** Plays one block of captured sound, only while in PLAYBACK. */
    fun play(samples: ShortArray, format: AudioFormat) {
        if (state != DictaphoneState.PLAYBACK) return
        // 16-bit little-endian PCM, as the track was opened for.
        val bytes = ByteArray(samples.size * 2)
        for (i in samples.indices) {
            bytes[2 * i] = samples[i].toInt().toByte()
            bytes[2 * i + 1] = (samples[i].toInt() shr 8).toByte()
        }
        output(format).write(bytes, 0, bytes.size)
    }

    /**
     * Synchronized so that two threads cannot each create a track; stop and stopAll take the same
     * lock to pause the track or take it away.
     */
    @Synchronized
    private fun output(format: AudioFormat): AudioTrack {
        // The track is built once, from the first block's sample rate, and reused for every later
        // block.
        track?.let { return it }
        // At least 4096 bytes; getMinBufferSize returns a negative error code for an unsupported
        // rate, and maxOf turns that into 4096.
        val size = maxOf(
            AudioTrack.getMinBufferSize(format.sampleRate, android.media.AudioFormat.CHANNEL_OUT_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT),
            4096
        )
        val created = AudioTrack(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
            android.media.AudioFormat.Builder().setSampleRate(format.sampleRate)
                .setChannelMask(android.media.AudioFormat.CHANNEL_OUT_MONO)
                .setEncoding(android.media.AudioFormat.ENCODING_PCM_16BIT).build(),
            size, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE
        )
        created.play()
        track = created
        return created
    }

    /**
     * Pauses: PLAYBACK becomes PLAYBACK_PAUSED, the microphone and the recorder pause; the capture
     * thread stays, so starting the AudioRecord again resumes it.
     */
    fun stop() {
        pending = false
        // Only PLAYBACK moves to PLAYBACK_PAUSED and any other state is kept, so play stays silent
        // until something sets PLAYBACK again.
        if (state == DictaphoneState.PLAYBACK) state = DictaphoneState.PLAYBACK_PAUSED
        val source = engine.source
        if (source is AudioCaptureState && source.initialized) source.audioRecord?.stop()
        engine.recorder.pauseRecorder()
        synchronized(this) { track?.pause() }
    }

    /** Shuts the session down: capture ends, the listener goes, the track is released; RELEASED. */
    fun stopAll() {
        stop()
        val source = engine.source
        if (source is AudioCaptureState) source.isCapturing = false
        engine.listener = null
        state = DictaphoneState.RELEASED
        // The track is taken and cleared under the lock, then released on a worker rather than on
        // the caller's thread.
        val old = synchronized(this) { track.also { track = null } }
        if (old != null) workers.execute { old.release() }
    }
}
