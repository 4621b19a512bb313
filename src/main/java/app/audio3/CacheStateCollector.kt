package app.audio3

class CacheStateCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Collects a flow directly rather than a g_2; index 6 is unique.
        owner.recorderConfig.stateFlow.collect(ChangeCollector(owner, 6))
    }
}
