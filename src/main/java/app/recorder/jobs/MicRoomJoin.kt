/*
 * Joins a session controller to a room for the microphone transmitter and receiver screens. Both
 * tasks skip the join when the controller already has a session, then call joinMicRoom. That
 * function fetches the room on the caller's dispatcher and switches to the main thread only to set
 * audio-only and connect. Its Boolean tells the receiver whether to show the room.
 */
package app.recorder.jobs

import app.remote.RemoteApi
import app.session.SessionController
import app.util.TokenHelper
import com.milelia.security.domain.remote.server.model.RoomDataResult
import com.milelia.security.viewmodels.ReceiverMicViewModel
import com.milelia.security.viewmodels.TransmitterMicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import util.MicRoomCode

/**
 * Asks the room server for the room's session and a token, then connects the controller to it,
 * audio only, on the main thread. A server error is emitted to [errors].
 */
internal suspend fun joinMicRoom(
    remoteApi: RemoteApi,
    controller: SessionController,
    roomId: String,
    errors: MutableSharedFlow<String>
): Boolean {
    // The token and the fetch run on whatever dispatcher called this. The when has one branch per
    // result type, and its value is the function's result.
    return when (val result = remoteApi.fetchRoom(TokenHelper.token(), roomId)) {
        is RoomDataResult.Success -> withContext(Dispatchers.Main) {
            // Both audio-only flags are set before connect, so connect already sees them.
            controller.audioOnly = true
            controller.settings.audioOnlyCall = true
            controller.connect(result.data.session_id, result.data.token)
            true
        }
        is RoomDataResult.Error -> {
            // On error nothing is connected, and the caller gets false.
            errors.emit(result.message)
            false
        }
    }
}

/** The transmitter joins the room of this phone's code and publishes its microphone there. */
class TransmitterPublisherSubscribeTask(private val viewModel: TransmitterMicViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: TransmitterMicViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) {
        val controller = viewModel.tokBoxManager as SessionController
        // Already in its room (a recreated screen): the session goes on.
        if (controller.session != null) return
        val roomId = MicRoomCode.load()
        // The code is shown before the join, so it stays on screen even when the join fails.
        viewModel.info.value = roomId
        joinMicRoom(viewModel.remoteApi, controller, roomId, viewModel.errors)
    }
}

/** The receiver joins the room of the code it was given and listens to its transmitter. */
class ReceiverMicSubscribeTask(
    private val viewModel: ReceiverMicViewModel,
    private val roomId: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ReceiverMicViewModel, roomId: String, completion: Continuation<*>?) : this(viewModel, roomId)

    override suspend fun invoke(p1: CoroutineScope) {
        val controller = viewModel.tokBoxManager as SessionController
        if (controller.session != null) return
        // status is set only after a successful join; a failed join leaves it as it was.
        if (joinMicRoom(viewModel.remoteApi, controller, roomId, viewModel.errors)) {
            viewModel.status.value = roomId
        }
    }
}
