package app.holder

import app.audiorecord.AudioRecordingStarter
import app.format.AudioFormat
import app.source.CaptureSource
import recording.StatefulRecorder

/**
 * The chain's capture end as AudioFocusController builds it and AudioForwarder reads it: an
 * AudioRecordingStarter (the one class with the fields), so the camera screen reads the same
 * object under that name.
 */
class AudioHolder(format: AudioFormat, source: CaptureSource, recorder: StatefulRecorder) :
    AudioRecordingStarter(format, source, recorder)
