package callbacks

/** The length of the running record, in milliseconds. */
class RecordingTime(@JvmField val elapsedMillis: Long)
