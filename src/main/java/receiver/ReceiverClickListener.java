/*
 * Dispatches clicks on the receiving microphone screen by kind: back goes through the fragment's
 * confirm dialog, the effect buttons set the view model's effect mode, and the recording buttons
 * call the view model's MicRecorder or its muxer.
 */
package receiver;

import android.view.View;

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment;
import com.milelia.security.viewmodels.ReceiverMicViewModel;

import recorder.MicRecorder;

/**
 * The receiving microphone screen's controls, by kind: 0 back (the leave dialog); 1 to 4 the effect
 * the slider controls (boost, denoiser, balance, compression); 5 start recording the received
 * sound; 6 pause or resume that recording; 7 stop it (the record is saved).
 */
public final class ReceiverClickListener implements View.OnClickListener {
    public final ReceiverMicrophoneFragment fragment;
    public final int kind;

    public ReceiverClickListener(ReceiverMicrophoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.showConfirmDialog();
            return;
        }
        ReceiverMicViewModel viewModel = fragment.receiverViewModel;
        // Kinds 1 to 7 need the view model; before it exists the click is dropped.
        if (viewModel == null) return;
        MicRecorder recorder = viewModel.recorder;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Kinds 1 to 4 map to effect modes 0 to 3, so kind 3 (balance) sets mode 2.
                viewModel.mutableEffectMode.setValue(kind - 1);
                return;
            case 5:
                recorder.startRecording();
                return;
            case 6:
                // No muxer means no recording is running, so pause or resume is ignored.
                if (recorder.muxerWrapper == null) return;
                // State 3 is paused, so the same button resumes; any other state pauses. The state
                // itself changes only when the encoder calls onPaused or onResumed back.
                if (recorder.state.getValue() == 3) {
                    recorder.muxerWrapper.resumeRecording();
                } else {
                    recorder.muxerWrapper.pauseRecording();
                }
                return;
            // Kind 7 and any unknown kind stop the recording.
            default:
                recorder.stopRecording();
        }
    }
}
