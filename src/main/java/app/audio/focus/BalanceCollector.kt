/*
 * Streams balance values into the engine as a Double while the flow emits.
 */
package app.audio.focus

class BalanceCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a settings flow directly rather than a read-only view; index 6 is unique.
        owner.recorderConfig.balance.collect(OptionCollector(owner, 6))
    }
}
