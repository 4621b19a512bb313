package app.holder

import app.format.AudioFormat
import app.source.RecordSource
import recording.Recorder2

/**
 * The capture end of the chain: its format, its source, its recorder, and the listener that the
 * captured blocks go to (none while null).
 */
class AudioHolder(
    @JvmField val format: AudioFormat,
    @JvmField val source: RecordSource,
    @JvmField val recorder: Recorder2
) {
    @JvmField @Volatile var listener: Any? = null
}
