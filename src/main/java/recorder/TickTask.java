/*
 * Runs on the controller's Timer thread every 25 ms while a file recording runs. Each run checks
 * the length limit through the current state and posts a TickUpdate with an amplitude byte and the
 * record length to the view model's main handler.
 */
package recorder;

import app.recorder.jobs.RecorderStateListener;
import app.recorder.jobs.TickUpdate;

import com.it4you.petralex.Tick;
import com.milelia.security.data.audio.recorder.model.MicRecord;
import com.milelia.security.viewmodels.RecorderViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class TickTask extends TimerTask {
    public final RecorderController recorder;

    public TickTask(RecorderController recorderController) {
        this.recorder = recorderController;
    }

    @Override
    public final void run() {
        long length;
        // The counter is static and so shared across controllers, and between samples the posted
        // amplitude is 0.
        RecorderController.tickCounter++;
        RecorderController recorderController = this.recorder;
        int amplitude = 0;
        // Every fourth tick samples the current amplitude and record length
        if (RecorderController.tickCounter == 4) {
            RecorderController.tickCounter = 0;
            Tick currentTick = recorderController.ndkRecorder.getCurrentTick();
            Intrinsics.checkNotNullExpressionValue(currentTick, "getCurrentTick(...)");
            float stick = currentTick.getStick();
            // Uses the same byte scaling as saving: a stick of 0.5 gives 63, a tiny positive value
            // gives 1 and a negative one gives -1.
            if (stick < 0.0f) {
                amplitude = -1;
            } else {
                amplitude = (byte) ((int) (stick * 127.0f));
                if (amplitude == 0) {
                    amplitude = 1;
                }
            }
            MicRecord record = recorderController.currentRecord;
            if (!(record == null)) {
                record.setLength((long) currentTick.getDuration());
            }
            if (recorderController.stopPending) {
                amplitude = -1;
            } else if (amplitude < 0) {
                amplitude = 1;
            }
            recorderController.stopPending = false;
        }
        recorderController.currentState.checkMaxLength();
        RecorderStateListener stateListener = recorderController.stateListener;
        if (stateListener != null) {
            MicRecord record2 = recorderController.currentRecord;
            if (record2 != null) {
                length = record2.getLength();
            } else {
                // With no record the update reports length 0.
                length = 0;
            }
            RecorderViewModel recorderViewModel = stateListener.viewModel;
            // Posted to mainHandler so the view model update runs on that handler's thread rather
            // than the timer's.
            recorderViewModel.mainHandler.post(new TickUpdate(recorderViewModel, (byte) amplitude, length));
        }
    }
}
