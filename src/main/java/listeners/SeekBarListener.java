/*
 * Reports a vertical seek bar's new position as a float from 0 at the bottom to 1 at the top.
 */
package listeners;

/** Told the new progress (0 at the bottom, 1 at the top) when the user drags a CustomVerticalSeekBar. */
public interface SeekBarListener {
    void onProgressChanged(float progress);
}
