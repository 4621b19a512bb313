package format

/** The chain's sound format; one class, app.format.AudioFormat. */
typealias AudioFormat = app.format.AudioFormat
