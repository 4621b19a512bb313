package app.audio.focus

class CacheGroupCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 3 is unique among these collectors.
        owner.recorderConfig.outputGainBinding.collect(ChangeCollector(owner, 3))
    }
}
