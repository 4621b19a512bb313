/*
 * Streams the rustling flag into the engine's options through setRs while the flow emits.
 */
package app.audio.focus

class RustlingCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 9 is unique among these collectors.
        owner.recorderConfig.rustlingBinding.collect(OptionCollector(owner, 9))
    }
}
