package callback;

import app.recorder.jobs.RecorderStateListener;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import recorder.RecorderController;
import recording.RecorderState;

/**
 * Kind 16: runs when a record's export ends. The controller goes back to idle, and the recorder
 * screen gets status 7 (saved), which differs from the 6 that stopping the ticks posts.
 */
public final class RecordCallback implements Runnable {
    public final RecorderController controller;
    public final int kind;
    public final MicRecord record;

    public RecordCallback(RecorderController controller, int kind, MicRecord record) {
        this.controller = controller;
        this.kind = kind;
        this.record = record;
    }

    @Override
    public void run() {
        controller.ndkRecorder.stopRecorder();
        RecorderController.switchState(controller, RecorderState.IDLE);
        if (controller.currentRecord == record) {
            controller.currentRecord = null;
        }
        RecorderStateListener session = controller.stateListener;
        if (session != null) {
            session.viewModel.recordingStatusFlow.setValue(7);
        }
    }
}
