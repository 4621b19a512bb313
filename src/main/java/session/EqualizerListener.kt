/*
 * Forwards every captured block and its format straight to the holder's play, with no filtering or
 * copying here.
 */
package session

import app.format.AudioFormat
import app.recording.EqualizerHolder
import capture.AudioListener

/** The engine's callback in the hearing-aid session: each captured block goes to the holder's playback. */
class EqualizerListener(private val holder: EqualizerHolder) : AudioListener {
    override fun onAudioChunk(samples: ShortArray, format: AudioFormat) {
        holder.play(samples, format)
    }
}
