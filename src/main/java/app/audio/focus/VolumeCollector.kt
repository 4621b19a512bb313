package app.audio.focus

class SecondaryCacheCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Reads volumeSettings rather than recorderConfig; index 2 is unique among these.
        owner.volumeSettings.volumeUpdates.collect(ChangeCollector(owner, 2))
    }
}
