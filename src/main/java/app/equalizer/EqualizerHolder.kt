package app.equalizer

import app.concurrent.WorkerPool
import app.dectone.DectoneProcessor
import app.holder.AudioHolder

/** The hearing-aid chain: worker threads, the capture holder and the own-voice stage. */
class EqualizerHolder(
    @JvmField val workers: WorkerPool,
    @JvmField val engine: AudioHolder,
    @JvmField val ownVoiceSettings: DectoneProcessor
) {
    /** Stops passing captured sound on. */
    fun stop() {
        engine.listener = null
    }
}
