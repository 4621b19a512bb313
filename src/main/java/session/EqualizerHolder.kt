package session

/** The hearing-aid chain; one class, app.recording.EqualizerHolder. */
typealias EqualizerHolder = app.recording.EqualizerHolder
