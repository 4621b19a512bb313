package recording;

/** A recorder driven by its state: every call does what the current state allows. */
public interface StatefulRecorder extends app.recorder.Recorder2 {
}
