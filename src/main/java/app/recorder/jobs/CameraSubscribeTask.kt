/*
 * Runs the receiver view model's joinRoom with the room id given at construction, as a coroutine
 * body. The scope and continuation passed in are not used.
 */
package app.recorder.jobs

import com.milelia.security.viewmodels.CameraReceiverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The receiver's join: the room code gives the session, whose stream the screen then shows. */
class CameraSubscribeTask(
    private val viewModel: CameraReceiverViewModel,
    private val roomId: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CameraReceiverViewModel, roomId: String, completion: Continuation<*>?) : this(viewModel, roomId)

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.joinRoom(roomId)
    }
}
