package app.audio.focus

class CacheLookupCollector(val owner: AudioFocusController) {
    suspend fun collect() {
        // Suspends while the flow emits; index 0 is unique among these collectors.
        owner.recorderConfig.denoiserBinding.collect(ChangeCollector(owner, 0))
    }
}
