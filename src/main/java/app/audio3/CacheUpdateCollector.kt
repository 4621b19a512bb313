package app.audio3

class CacheUpdateCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a flow directly rather than a g_2; index 8 is unique.
        owner.recorderConfig.updateFlow.collect(ChangeCollector(owner, 8))
    }
}
