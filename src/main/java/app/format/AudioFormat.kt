package app.format

/** The sample rate of the sound passed along the chain, 16-bit mono. */
class AudioFormat(@JvmField val sampleRate: Int)
