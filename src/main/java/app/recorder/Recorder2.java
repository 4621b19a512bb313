/*
 * Lets the camera screen drive any recorder through one set of calls. Each implementation decides
 * what its boolean results mean.
 */
package app.recorder;

import recording.RecorderState;

/**
 * A recorder driven by its state (the camera screen's name for it); recording.StatefulRecorder extends it,
 * so every RecorderController is one.
 */
public interface Recorder2 {
    RecorderState getState();

    boolean pauseRecorder();

    boolean resumeRecorder();

    boolean routeRecordToFile();

    void saveRecord();

    void setRecordName(String withName);

    boolean stopRecorder();
}
