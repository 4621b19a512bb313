package app.recorder.jobs

import com.milelia.security.viewmodels.RecorderViewModel
import kotlinx.coroutines.CoroutineScope
import recording.RecorderState
import kotlin.coroutines.Continuation

/**
 * The recorder screen's start job, on the main thread for the view model's life: starts the audio
 * device (status 4, the audio-init error, when it cannot), then follows the recorder's state:
 * `started` holds while a recording is under way (any state but IDLE).
 */
class RecorderFlowCollector(private val viewModel: RecorderViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: RecorderViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (!viewModel.cameraSource.initAudioDevice()) {
            viewModel.recordingStatusFlow.value = 4
        }
        viewModel.recorderState.collect { state ->
            viewModel.started = state != RecorderState.IDLE
        }
    }
}
