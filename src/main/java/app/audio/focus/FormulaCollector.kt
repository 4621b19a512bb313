/*
 * Streams the formula setting, an Int, into the engine's options while the flow emits.
 */
package app.audio.focus

class FormulaCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 1 is unique among these collectors.
        owner.recorderConfig.formulaBinding.collect(OptionCollector(owner, 1))
    }
}
