/*
 * Bundles the format, capture source and recorder of one capture chain, plus a replaceable
 * listener. backend and callback are second names for source and listener, so reading or setting
 * either name reaches the same field. listener is volatile, so other threads see a new value
 * without locking.
 */
package app.audiorecord

import app.format.AudioFormat
import app.source.CaptureSource
import recording.StatefulRecorder

/**
 * The capture end of the hearing-aid chain (also named AudioHolder): the format of
 * its sound, the source it is captured from (the backend), the recorder that writes it, and the
 * listener (callback) the captured blocks go to, none while null.
 */
open class AudioRecordingStarter(
    @JvmField val format: AudioFormat,
    @JvmField val source: CaptureSource,
    @JvmField val recorder: StatefulRecorder
) {
    @JvmField @Volatile var listener: Any? = null

    /** The capture source under the engine's name for it. */
    val backend: CaptureSource get() = source

    /** The listener under the engine's name for it. */
    var callback: Any?
        get() = listener
        set(value) {
            listener = value
        }
}
