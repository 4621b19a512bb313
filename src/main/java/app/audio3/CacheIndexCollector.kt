package app.audio3

class CacheIndexCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a flow directly rather than a g_2; index 7 is unique.
        owner.recorderConfig.indexFlow.collect(ChangeCollector(owner, 7))
    }
}
