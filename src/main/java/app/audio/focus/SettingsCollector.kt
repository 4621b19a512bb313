package app.audio.focus

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Keeps the engine in step with every setting: one collector per settings flow, all at once. */
class RecordingStateCollector(private val owner: AudioFocusController) {
    suspend fun run() = coroutineScope {
        launch { CacheLookupCollector(owner).collect() }
        launch { CacheQueueCollector(owner).collect() }
        launch { SecondaryCacheCollector(owner).collect() }
        launch { CacheGroupCollector(owner).collect() }
        launch { CacheEntryCollector(owner).collect() }
        launch { CacheResetCollector(owner).collect() }
        launch { CacheStateCollector(owner).collect() }
        launch { CacheIndexCollector(owner).collect() }
        launch { CacheUpdateCollector(owner).collect() }
        launch { CacheOrderCollector(owner).collect() }
        launch { ProfileCollector(owner).run() }
    }
}
