/*
 * One handler class serves all four recorder states, and the mode given at construction decides
 * which actions it accepts. From IDLE, routing to file creates a new MicRecord backed by a temp
 * file, starts the native recorder and the tick timer, and moves to RECORDING_TO_FILE; from the
 * buffer state it only reroutes. Recording to file can pause to PAUSED, which can resume. The
 * three active states can stop back to IDLE, save, or set a name and save, and any action a mode
 * doesn't accept falls back to RecorderBase.
 */
package recorder;

import app.recorder.jobs.RecorderStateListener;

import com.it4you.petralex.INdkRecorder;
import com.milelia.security.data.audio.recorder.model.MicRecord;

import recording.RecorderState;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public final class RecorderStateHandler extends RecorderBase {
    /**
     * 0 is IDLE, 1 PAUSED, 2 RECORDING_TO_BUFFER and 3 RECORDING_TO_FILE, as getState maps them;
     * getState also reports any other value as RECORDING_TO_FILE.
     */
    public final int mode;
    public final RecorderController controller;

    public RecorderStateHandler(RecorderController recorderController, int mode) {
        super(recorderController);
        this.mode = mode;
        this.controller = recorderController;
    }

    @Override
    public final void checkMaxLength() {
        // TickTask calls this on every run, but only the file-recording state checks the length.
        switch (this.mode) {
            case 3:
                RecorderController recorderController = this.controller;
                MicRecord record = recorderController.currentRecord;
                // Once the length TickTask last stored reaches 5400000, the record is saved
                // through the current handler. That save also stops the ticks, and the state stays
                // RECORDING_TO_FILE.
                if (record != null && record.getLength() >= 5400000) {
                    recorderController.currentState.saveRecord();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final RecorderState getState() {
        switch (this.mode) {
            case 0:
                return RecorderState.IDLE;
            case 1:
                return RecorderState.PAUSED;
            case 2:
                return RecorderState.RECORDING_TO_BUFFER;
            default:
                return RecorderState.RECORDING_TO_FILE;
        }
    }

    @Override
    public final boolean pauseRecorder() {
        switch (this.mode) {
            case 3:
                RecorderController recorderController = this.controller;
                // The native recorder pauses before the state switch, and the ticks stop, so the
                // record length is no longer updated.
                recorderController.ndkRecorder.pauseRecorder();
                RecorderController.switchState(recorderController, RecorderState.PAUSED);
                recorderController.stopTicking();
                return true;
            default:
                return super.pauseRecorder();
        }
    }

    @Override
    public final boolean resumeRecorder() {
        switch (this.mode) {
            case 1:
                RecorderController recorderController = this.controller;
                boolean resumeRecorder = recorderController.ndkRecorder.resumeRecorder();
                // Only a successful native resume changes the state and restarts ticking; on
                // failure the handler stays PAUSED and returns false.
                if (resumeRecorder) {
                    RecorderController.switchState(recorderController, RecorderState.RECORDING_TO_FILE);
                    // Ticking restarts on a fresh TickTask, whose first run comes after 500 ms and
                    // then every 25 ms at a fixed rate.
                    recorderController.stopTicking();
                    recorderController.tickTask = new TickTask(recorderController);
                    recorderController.timer.scheduleAtFixedRate(recorderController.tickTask, 500, 25);
                    resumeRecorder = true;
                }
                return resumeRecorder;
            default:
                return super.resumeRecorder();
        }
    }

    @Override
    public final boolean routeRecordToFile() {
        switch (this.mode) {
            case 0:
                RecorderController recorderController = this.controller;
                // Each start creates a new record, whose path is a file named temp_record in the
                // repository's storage directory, created when missing.
                recorderController.currentRecord = new MicRecord();
                String absolutePath = new File(recorderController.recordsRepository.dao.storage.getDirectoryPath()).getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                File file = new File(absolutePath, "temp_record");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                    }
                }
                String absolutePath2 = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                MicRecord record = recorderController.currentRecord;
                if (!(record == null)) {
                    record.setPath(absolutePath2);
                }
                INdkRecorder ndkRecorder = recorderController.ndkRecorder;
                // Both native steps must succeed: buffer recording starts, then is routed to file.
                // If either fails, the native recorder is stopped, the state stays IDLE and
                // currentRecord keeps the new record.
                if (ndkRecorder.startRecordToBuffer()) {
                    boolean routeRecordToFile = ndkRecorder.routeRecordToFile();
                    if (routeRecordToFile) {
                        // Ticking is scheduled before the switch to RECORDING_TO_FILE, and its
                        // first run is 500 ms away.
                        recorderController.tickTask = new TickTask(recorderController);
                        recorderController.timer.scheduleAtFixedRate(recorderController.tickTask, 500, 25);
                        RecorderController.switchState(recorderController, RecorderState.RECORDING_TO_FILE);
                        return true;
                    }
                    ndkRecorder.stopRecorder();
                    return routeRecordToFile;
                }
                ndkRecorder.stopRecorder();
                return false;
            case 2:
                RecorderController recorderController2 = this.controller;
                // From the buffer state only the route changes; no tick task starts and no new
                // record is made.
                boolean routeRecordToFile2 = recorderController2.ndkRecorder.routeRecordToFile();
                if (routeRecordToFile2) {
                    RecorderController.switchState(recorderController2, RecorderState.RECORDING_TO_FILE);
                }
                return routeRecordToFile2;
            default:
                return super.routeRecordToFile();
        }
    }

    @Override
    public final void saveRecord() {
        switch (this.mode) {
            // Each active state saves through saveCurrentRecord, and saving leaves the state
            // unchanged.
            case 1:
                RecorderController.saveCurrentRecord(this.controller);
                return;
            case 2:
                RecorderController.saveCurrentRecord(this.controller);
                return;
            case 3:
                RecorderController.saveCurrentRecord(this.controller);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean stopRecorder() {
        switch (this.mode) {
            case 1:
                RecorderController recorderController = this.controller;
                // Pausing already stopped the ticks, so the paused state only stops the native
                // recorder and returns to IDLE.
                recorderController.ndkRecorder.stopRecorder();
                RecorderController.switchState(recorderController, RecorderState.IDLE);
                return true;
            case 2:
                RecorderController recorderController2 = this.controller;
                recorderController2.ndkRecorder.stopRecorder();
                RecorderController.switchState(recorderController2, RecorderState.IDLE);
                recorderController2.stopTicking();
                RecorderStateListener stateListener = recorderController2.stateListener;
                if (stateListener != null) {
                    stateListener.viewModel.recordingStatusFlow.setValue(6);
                }
                return true;
            case 3:
                RecorderController recorderController3 = this.controller;
                // Native recording stops before the switch to IDLE, then the ticks are cancelled;
                // the record is not saved.
                recorderController3.ndkRecorder.stopRecorder();
                RecorderController.switchState(recorderController3, RecorderState.IDLE);
                recorderController3.stopTicking();
                return true;
            default:
                return super.stopRecorder();
        }
    }

    @Override
    public final void setRecordName(String withName) {
        switch (this.mode) {
            case 1:
                // In each active state the title is set on the current record, if there is one,
                // and the record is then saved through this handler's saveRecord.
                Intrinsics.checkNotNullParameter(withName, "withName");
                MicRecord record = this.controller.currentRecord;
                if (!(record == null)) {
                    record.setTitle(withName);
                }
                saveRecord();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(withName, "withName");
                MicRecord record2 = this.controller.currentRecord;
                if (!(record2 == null)) {
                    record2.setTitle(withName);
                }
                saveRecord();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(withName, "withName");
                MicRecord record3 = this.controller.currentRecord;
                if (!(record3 == null)) {
                    record3.setTitle(withName);
                }
                saveRecord();
                return;
            default:
                // IDLE only checks the name for null.
                super.setRecordName(withName);
                return;
        }
    }
}
