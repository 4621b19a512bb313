/*
 * Reads the engine's listener on every block, so a listener swapped later takes effect at once; a
 * null or non-AudioListener value drops the block.
 */
package recording

import app.audiorecord.AudioRecordingStarter
import app.format.AudioFormat
import capture.AudioListener

/** Given to the capture source: hands each captured block to the engine's current callback, if any. */
class EngineCallback(private val engine: AudioRecordingStarter) : AudioListener {
    override fun onAudioChunk(samples: ShortArray, format: AudioFormat) {
        (engine.listener as? AudioListener)?.onAudioChunk(samples, format)
    }
}
