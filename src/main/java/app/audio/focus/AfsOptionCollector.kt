/*
 * Each value is cast to Boolean, so any other type throws; the shared options object is changed in
 * place and then sent to the recorder whole.
 */
package app.audio.focus

import kotlinx.coroutines.flow.FlowCollector

/** Pushes the feedback-suppression (AFS) flag into the engine's options. */
class AfsOptionCollector(private val owner: AudioFocusController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val options = owner.petralexOptions
        options.setAfc(value as Boolean)
        owner.getPetralexRecorder().setOptions(options)
    }
}
