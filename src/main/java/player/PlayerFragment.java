/*
 * Carries no intent or data; implementers learn only that a broadcast arrived.
 */
package player;

/**
 * A player screen that AudioEventReceiver (any kind other than 0, 1 and 2) tells of the broadcast
 * it registered for.
 */
public interface PlayerFragment {
    void onBroadcastReceived();
}
