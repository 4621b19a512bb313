/*
 * Streams age SessionProfile values into the engine's left and right profiles while the flow
 * emits.
 */
package app.audio.focus

class AgeProfileCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a settings flow directly rather than a read-only view; index 5 is unique.
        owner.recorderConfig.age.collect(OptionCollector(owner, 5))
    }
}
