/*
 * Invoking the block builds a SettingsCollector over the view model's media manager and runs it
 * inside the coroutine it was launched in.
 */
package app.recorder.jobs

import app.audio.focus.SettingsCollector
import com.milelia.security.viewmodels.RecorderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The recorder screen's settings reach the engine: while the view model lives, every change of
 * boost, denoiser, balance, compression and the other settings is applied to the processing.
 */
class RecorderFlowCollector(private val viewModel: RecorderViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the same block as the primary constructor; the Continuation is not kept.
     */
    constructor(viewModel: RecorderViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) {
        SettingsCollector(viewModel.mediaManager).run()
    }
}
