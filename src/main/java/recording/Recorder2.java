package recording;

/** A recorder driven by its state: every call does what the current state allows. */
public interface Recorder2 extends app.recorder.Recorder2 {
    RecorderState getState();

    boolean pauseRecorder();

    boolean resumeRecorder();

    boolean routeRecordToFile();

    void saveRecord();

    void setRecordName(String withName);

    boolean stopRecorder();
}
