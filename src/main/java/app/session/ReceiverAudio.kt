/*
 * Derives the state from whether the controller holds a subscriber at this moment.
 */
package app.session

/** The receiver's sound: the transmitter's stream being played (state 1) or not (state 0). */
class ReceiverAudio(private val controller: SessionController) {
    fun getState(): Int = if (controller.subscriber != null) 1 else 0
}
