/*
 * Streams the own-voice flag into the engine's options through setOvs while the flow emits.
 */
package app.audio.focus

class OwnVoiceCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a settings flow directly rather than a read-only view; index 7 is unique.
        owner.recorderConfig.ownVoice.collect(OptionCollector(owner, 7))
    }
}
