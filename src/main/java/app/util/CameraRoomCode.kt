package app.util

/** This phone's room code as a transmitter: 8 characters of A-Z and 0-9, one per run of the app. */
object CameraRoomCode {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val roomCode: String = (1..8).map { ALPHABET.random() }.joinToString("")

    @JvmStatic
    fun code(): String = roomCode
}
