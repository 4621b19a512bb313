/*
 * Asks the room server for a room with one blocking HTTP GET per call, run on the IO dispatcher.
 * Every normal outcome, including a thrown Exception, comes back as a RoomDataResult, so callers
 * branch on the result instead of catching.
 */
package app.remote

import android.content.SharedPreferences
import com.google.gson.Gson
import com.milelia.security.domain.remote.server.model.RoomDataResponse
import com.milelia.security.domain.remote.server.model.RoomDataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/** The app's room server: a room id gives the session id and token to join it with. */
class RemoteApi(private val baseUrl: String) {

    companion object {
        /** The server's address is the setting "room_server_url"; by default this machine. */
        @JvmStatic
        fun fromSettings(prefs: SharedPreferences) =
            RemoteApi(prefs.getString("room_server_url", null) ?: "http://localhost:8090/")
    }

    suspend fun fetchRoom(userToken: String, roomId: String): RoomDataResult = withContext(Dispatchers.IO) {
        try {
            // trimEnd removes every trailing slash, so a base ending in one or in several slashes
            // gives exactly one slash before rooms; roomId is appended as given.
            val connection = URL(baseUrl.trimEnd('/') + "/rooms/" + roomId).openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", userToken)
            try {
                // Reading responseCode sends the request; any code other than 200 becomes an Error
                // that carries the code.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    RoomDataResult.Error("Room server answered " + connection.responseCode)
                } else {
                    val text = connection.inputStream.bufferedReader().use { it.readText() }
                    val response = Gson().fromJson(text, RoomDataResponse::class.java)
                    // A success flag of false is reported as a missing room, whatever reason the
                    // server had.
                    if (response.success) RoomDataResult.Success(response.data) else RoomDataResult.Error("Room not found")
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            RoomDataResult.Error(e.message ?: "Room server unreachable", e)
        }
    }
}
