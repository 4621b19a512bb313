package app.holder

import app.audiorecord.AudioRecordingStarter
import app.format.AudioFormat
import app.source.CaptureSource
import recording.Recorder2

/**
 * The chain's capture end as AudioFocusController builds it and AudioForwarder reads it: an
 * AudioRecordingStarter (the one class with the fields), so the camera screen reads the same
 * object under that name.
 */
class AudioHolder(format: AudioFormat, source: CaptureSource, recorder: Recorder2) :
    AudioRecordingStarter(format, source, recorder)
