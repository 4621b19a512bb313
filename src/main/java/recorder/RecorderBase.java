/*
 * Base for the per-state recorder handlers. Every action defaults to doing nothing and returning
 * false, meaning it does not apply in that state, and subclasses override only the actions their
 * state accepts.
 */
package recorder;

import recording.StatefulRecorder;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecorderBase implements StatefulRecorder {
    public final RecorderController recorder;

    public RecorderBase(RecorderController recorderController) {
        this.recorder = recorderController;
    }

    public void checkMaxLength() {
    }

    @Override
    public boolean pauseRecorder() {
        return false;
    }

    @Override
    public boolean resumeRecorder() {
        return false;
    }

    @Override
    public boolean routeRecordToFile() {
        return false;
    }

    @Override
    public void saveRecord() {
    }

    @Override
    public void setRecordName(String withName) {
        // A null name is still rejected, even though nothing else happens.
        Intrinsics.checkNotNullParameter(withName, "withName");
    }

    @Override
    public boolean stopRecorder() {
        return false;
    }
}
