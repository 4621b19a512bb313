/*
 * Drives recording as a state machine over a native recorder. Each StatefulRecorder call goes to
 * the handler of the current state, and handlers move the controller between IDLE,
 * RECORDING_TO_BUFFER, RECORDING_TO_FILE and PAUSED through switchState, which also publishes the
 * state on stateFlow. While a file recording runs, a Timer runs TickTask to report progress.
 * Saving stops the ticks, packs the native amplitudes into bytes on the current MicRecord and
 * exports it on a new thread.
 */
package recorder;

import app.recorder.AudioRecorder;

import app.recorder.jobs.RecorderStateListener;

import callback.RecordCallback;

import kotlin.NoWhenBranchMatchedException;

import tasks.ExportTask;

import app.records.RecordsRepository;

import recording.StatefulRecorder;
import recording.RecorderState;

import com.it4you.petralex.INdkRecorder;
import com.milelia.security.data.audio.recorder.model.MicRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecorderController implements StatefulRecorder {
    /**
     * Static, so every controller shares it; TickTask counts runs with it and resets it on every
     * fourth run.
     */
    public static int tickCounter;
    public MicRecord currentRecord;
    public RecorderBase currentState;
    public final INdkRecorder ndkRecorder;
    public final RecordsRepository recordsRepository;
    public RecorderStateListener stateListener;
    public final MutableStateFlow stateFlow;
    public final HashMap states;
    /**
     * TickTask reads this on its next sampling run, sends amplitude -1 for it and then clears it.
     */
    public boolean stopPending;
    public final Timer timer;
    public TickTask tickTask;

    public RecorderController(AudioRecorder audioRecorder, RecordsRepository recordsRepository) {
        Intrinsics.checkNotNullParameter(recordsRepository, "recordsRepository");
        this.ndkRecorder = audioRecorder;
        this.recordsRepository = recordsRepository;
        RecorderState recorderState = RecorderState.IDLE;
        this.stateFlow = StateFlowKt.MutableStateFlow(recorderState);
        this.timer = new Timer();
        this.tickTask = new TickTask(this);
        HashMap hashMap = new HashMap();
        // Each state maps to one handler whose mode matches RecorderStateHandler.getState: 0 IDLE,
        // 1 PAUSED, 2 buffer, 3 file.
        hashMap.put(recorderState, new RecorderStateHandler(this, 0));
        hashMap.put(RecorderState.RECORDING_TO_BUFFER, new RecorderStateHandler(this, 2));
        hashMap.put(RecorderState.RECORDING_TO_FILE, new RecorderStateHandler(this, 3));
        hashMap.put(RecorderState.PAUSED, new RecorderStateHandler(this, 1));
        this.states = hashMap;
        Object obj = hashMap.get(recorderState);
        Intrinsics.checkNotNull(obj);
        // Starts in IDLE, the same value stateFlow starts with.
        this.currentState = (RecorderBase) obj;
    }

    public static final void switchState(RecorderController recorderController, RecorderState recorderState) {
        Object obj = recorderController.states.get(recorderState);
        Intrinsics.checkNotNull(obj);
        // The handler is swapped before the ordinal check, so an ordinal above 3 throws after
        // currentState has changed but before stateFlow is updated.
        recorderController.currentState = (RecorderBase) obj;
        switch (recorderState.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                recorderController.stateFlow.setValue(recorderState);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final void saveCurrentRecord(RecorderController recorderController) {
        // No tick runs and native recording is paused while the amplitudes are read and the record
        // is saved.
        recorderController.stopTicking();
        INdkRecorder ndkRecorder = recorderController.ndkRecorder;
        ndkRecorder.pauseRecorder();
        float[] allAmplitudes = ndkRecorder.getAllAmplitudes();
        Intrinsics.checkNotNull(allAmplitudes);
        ArrayList arrayList = new ArrayList(allAmplitudes.length);
        // Each amplitude becomes one byte. A negative value gives -1; otherwise it is amplitude
        // times 127, truncated, with 0 raised to 1, so 0 never appears. For example, 0.5 gives 63,
        // and 0.004 gives 0.508, which truncates to 0 and becomes 1.
        for (float amplitude : allAmplitudes) {
            byte b;
            if (amplitude < 0.0f) {
                b = -1;
            } else {
                b = (byte) ((int) (amplitude * 127.0f));
                if (b == 0) {
                    b = 1;
                }
            }
            arrayList.add(Byte.valueOf(b));
        }
        byte[] amplitudeBytes = new byte[arrayList.size()];
        int i = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            amplitudeBytes[i] = ((Number) it.next()).byteValue();
            i++;
        }
        MicRecord micRecord = recorderController.currentRecord;
        // With no current record the amplitudes are dropped, but the native recorder still saves.
        if (micRecord != null) {
            micRecord.setAmplitudes(amplitudeBytes);
        }
        ndkRecorder.saveRecord();
        MicRecord micRecord2 = recorderController.currentRecord;
        if (micRecord2 != null) {
            RecordCallback callback = new RecordCallback(recorderController, 16, micRecord2);
            RecordsRepository repository = recorderController.recordsRepository;
            repository.getClass();
            // The export runs on its own thread and reports back through the callback; the state
            // is not switched here.
            new Thread(new ExportTask(micRecord2, repository, callback, 2)).start();
        }
    }

    @Override
    public final void setRecordName(String withName) {
        Intrinsics.checkNotNullParameter(withName, "withName");
        this.currentState.setRecordName(withName);
    }

    /**
     * A cancelled TimerTask cannot be reused, so ticking again needs a new TickTask. This also
     * posts status 6 to the state listener, if one is set.
     */
    public final void stopTicking() {
        this.tickTask.cancel();
        RecorderStateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.viewModel.recordingStatusFlow.setValue(6);
        }
    }

    @Override
    public final void saveRecord() {
        this.currentState.saveRecord();
    }

    @Override
    public final RecorderState getState() {
        return this.currentState.getState();
    }

    @Override
    public final boolean pauseRecorder() {
        // Like the other StatefulRecorder calls, this is answered by the current state's handler,
        // and states that don't accept the action return false from RecorderBase.
        return this.currentState.pauseRecorder();
    }

    @Override
    public final boolean resumeRecorder() {
        return this.currentState.resumeRecorder();
    }

    @Override
    public final boolean routeRecordToFile() {
        return this.currentState.routeRecordToFile();
    }

    @Override
    public final boolean stopRecorder() {
        return this.currentState.stopRecorder();
    }

    public final MutableStateFlow getStateFlow() {
        // Every handler was built with this controller, so this is the same flow as
        // this.stateFlow.
        return this.currentState.recorder.stateFlow;
    }
}
