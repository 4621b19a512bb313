/*
 * Four states with no data; IDLE is the first constant, ordinal 0.
 */
package recording;

public enum RecorderState {
    IDLE,
    RECORDING_TO_BUFFER,
    RECORDING_TO_FILE,
    PAUSED
}
