/*
 * Streams compression values into the engine's options, each emission replacing the last.
 */
package app.audio.focus

class CompressionCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 4 is unique among these collectors.
        owner.recorderConfig.compressionBinding.collect(OptionCollector(owner, 4))
    }
}
