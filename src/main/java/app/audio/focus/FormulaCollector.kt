package app.audio.focus

class CacheQueueCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 1 is unique among these collectors.
        owner.recorderConfig.formulaBinding.collect(ChangeCollector(owner, 1))
    }
}
