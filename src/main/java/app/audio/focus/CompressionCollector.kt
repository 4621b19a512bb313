package app.audio.focus

class CacheEntryCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 4 is unique among these collectors.
        owner.recorderConfig.compressionBinding.collect(ChangeCollector(owner, 4))
    }
}
