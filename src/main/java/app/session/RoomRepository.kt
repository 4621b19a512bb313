/*
 * Fetches room credentials from the remote API and either connects the call host with them or
 * publishes the server's error message. login takes the user token as an argument, and fetchRoom
 * reads it from TokenHelper; both then go through the same branches. setSessionActive sets the
 * audio-only flag on the session controller and in its settings, then connects with the session id
 * and token.
 */
package app.session

import app.call.CallHost
import app.remote.RemoteApi
import app.util.TokenHelper
import com.milelia.security.domain.remote.server.model.RoomDataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

internal class RoomRepository(private val remoteApi: RemoteApi, private val localStore: CallHost) {

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the message, and
     * a message emitted with no subscriber is lost.
     */
    private val resultFlow = MutableSharedFlow<Any>()

    /** The room server's error messages, for the screens to show. */
    val messages: SharedFlow<Any>
        get() = resultFlow

    companion object {

        // Throws ClassCastException if localStore is not a SessionController.
        fun setSessionActive(repo: RoomRepository, sessionId: String, token: String, active: Boolean) {
            // The two branches differ only in the audio-only value; both connect with the same
            // session id and token.
            if (active) {
                val store = repo.localStore as SessionController
                store.audioOnly = true
                store.connect(sessionId, token)
                store.settings.audioOnlyCall = true
            } else {
                val store = repo.localStore as SessionController
                store.audioOnly = false
                store.connect(sessionId, token)
                store.settings.audioOnlyCall = false
            }
        }
    }

    /**
     * Results other than Success and Error are ignored.
     */
    suspend fun login(roomId: String, userToken: String, active: Boolean) {
        // Runs on the caller's dispatcher; only the session and flow steps switch to Main.
        val result = remoteApi.fetchRoom(userToken, roomId)
        if (result is RoomDataResult.Success) {
            // Connecting and changing the settings happen on the main thread.
            withContext(Dispatchers.Main) {
                setSessionActive(this@RoomRepository, result.data.session_id, result.data.token, active)
            }
        } else if (result is RoomDataResult.Error) {
            withContext(Dispatchers.Main) {
                resultFlow.emit(result.message)
            }
        }
    }

    suspend fun fetchRoom(roomId: String, audioOnly: Boolean) {
        // The token comes from TokenHelper and not from an argument, unlike login.
        val userToken = TokenHelper.token()
        val result = remoteApi.fetchRoom(userToken, roomId)
        if (result is RoomDataResult.Success) {
            withContext(Dispatchers.Main) {
                setSessionActive(this@RoomRepository, result.data.session_id, result.data.token, audioOnly)
            }
        } else if (result is RoomDataResult.Error) {
            withContext(Dispatchers.Main) {
                resultFlow.emit(result.message)
            }
        }
    }
}
