/*
 * Streams the headset-mic flag into the engine inverted: true calls setMicType(false).
 */
package app.audio.focus

class HeadsetMicCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a settings flow directly rather than a read-only view; index 8 is unique.
        owner.recorderConfig.headsetMic.collect(OptionCollector(owner, 8))
    }
}
