/*
 * Takes no arguments; the listener must re-read whatever size it measures.
 */
package text;

/**
 * Told when the text's size has to be measured again.
 */
public interface ChangeListener {
    void onChanged();
}
