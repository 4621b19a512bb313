package app.recorder.jobs

/** The length of the running record, in milliseconds (also named callbacks.RecordingTime). */
class RecordingTick(@JvmField val elapsedMillis: Long)
