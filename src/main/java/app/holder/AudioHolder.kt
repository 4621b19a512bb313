package app.holder

/** The chain's capture end; one class, app.audiorecord.AudioRecordingStarter. */
typealias AudioHolder = app.audiorecord.AudioRecordingStarter
