package core

/** The chain's capture end; one class, app.audiorecord.AudioRecordingStarter. */
typealias AudioEngine = app.audiorecord.AudioRecordingStarter
