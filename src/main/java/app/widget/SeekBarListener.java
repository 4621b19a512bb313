package app.widget;

/**
 * A CustomVerticalSeekBar listener under the name the receiving camera screen's observer gives it:
 * the bar's progress reaches onValueChanged.
 */
public interface SeekBarListener extends listeners.SeekBarListener {
    void onValueChanged(float value);

    @Override
    default void onProgressChanged(float progress) {
        onValueChanged(progress);
    }
}
