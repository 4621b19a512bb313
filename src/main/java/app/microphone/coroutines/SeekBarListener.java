/*
 * Lets implementers write only onSliderChanged: the default onProgressChanged forwards each
 * progress value to it unchanged, with no scaling or filtering.
 */
package app.microphone.coroutines;

/**
 * The paired microphone screens' slider listener: CustomVerticalSeekBar reports its progress
 * (onProgressChanged), which reaches the observers' onSliderChanged.
 */
public interface SeekBarListener extends listeners.SeekBarListener {
    void onSliderChanged(float value);

    @Override
    default void onProgressChanged(float progress) {
        onSliderChanged(progress);
    }
}
