/*
 * Hands each value of the recorder config's AFS binding to an AfsOptionCollector, which sets the
 * engine's feedback option.
 */
package app.audio.focus

internal class AfsCollector(private val controller: AudioFocusController) {

    suspend fun run() {
        val profileManager = controller.recorderConfig.afsBinding
        // collect on a StateFlow never completes, so run() suspends until its coroutine is
        // cancelled.
        profileManager.collect(AfsOptionCollector(controller, 10))
    }
}
