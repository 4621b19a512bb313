/*
 * A coroutine block whose whole work is the view model's openRoom call, made inside the coroutine
 * it is launched in.
 */
package app.recorder.jobs

import com.milelia.security.viewmodels.RemoteCameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The transmitter's start: it opens this phone's room and publishes the camera into its session. */
class RemotePublisherSubscribeTask(private val viewModel: RemoteCameraViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Same block as the primary constructor; the Continuation is not kept.
     */
    constructor(viewModel: RemoteCameraViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.openRoom()
    }
}
