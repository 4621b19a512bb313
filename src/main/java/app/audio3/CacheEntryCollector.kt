package app.audio3

class CacheEntryCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 4 is unique among these collectors.
        owner.recorderConfig.entryCache.g_2.collect(ChangeCollector(owner, 4))
    }
}
