package app.audio3

class CacheResetCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a flow directly rather than a g_2; index 5 is unique.
        owner.recorderConfig.resetFlow.collect(ChangeCollector(owner, 5))
    }
}
