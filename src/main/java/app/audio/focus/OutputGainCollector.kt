/*
 * Streams the output gain into the engine, taking any Number and passing it as a Double.
 */
package app.audio.focus

class OutputGainCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 3 is unique among these collectors.
        owner.recorderConfig.outputGainBinding.collect(OptionCollector(owner, 3))
    }
}
