/*
 * Streams denoiser levels into the engine; level 2, for example, becomes noise reduction 0.5.
 */
package app.audio.focus

class DenoiserCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 0 is unique among these collectors.
        owner.recorderConfig.denoiserBinding.collect(OptionCollector(owner, 0))
    }
}
