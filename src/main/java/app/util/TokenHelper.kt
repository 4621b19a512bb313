package app.util

import java.util.UUID

/** The user's token for the room server: one per run of the app. */
object TokenHelper {
    private val userToken = UUID.randomUUID().toString()

    @JvmStatic
    fun token(): String = userToken
}
