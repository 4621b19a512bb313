/*
 * Runs all eleven settings collectors as children of one coroutineScope, so run() returns only
 * when every one has ended, and cancelling the caller cancels them all. If one collector throws,
 * for example on a failed cast, the scope cancels the rest and rethrows.
 */
package app.audio.focus

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Keeps the engine in step with every setting: one collector per settings flow, all at once. */
class SettingsCollector(private val owner: AudioFocusController) {
    suspend fun run() = coroutineScope {
        launch { DenoiserCollector(owner).collect() }
        launch { FormulaCollector(owner).collect() }
        launch { VolumeCollector(owner).collect() }
        launch { OutputGainCollector(owner).collect() }
        launch { CompressionCollector(owner).collect() }
        launch { AgeProfileCollector(owner).collect() }
        launch { BalanceCollector(owner).collect() }
        launch { OwnVoiceCollector(owner).collect() }
        launch { HeadsetMicCollector(owner).collect() }
        launch { RustlingCollector(owner).collect() }
        launch { AfsCollector(owner).run() }
    }
}
