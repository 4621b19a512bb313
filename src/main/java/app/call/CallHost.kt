/*
 * A call holder implements both: connect joins a session with its token, and closeSession leaves
 * it.
 */
package app.call

/** What holds a call: it joins a session with a token and leaves it. */
interface CallHost {
    fun connect(sessionId: String, token: String)

    fun closeSession()
}
