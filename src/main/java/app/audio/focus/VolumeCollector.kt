/*
 * Streams the system volume into the engine as a fraction of topVolume, so 6 of 15 gives 0.4.
 */
package app.audio.focus

class VolumeCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Reads volumeSettings rather than recorderConfig; index 2 is unique among these.
        owner.volumeSettings.volumeUpdates.collect(OptionCollector(owner, 2))
    }
}
