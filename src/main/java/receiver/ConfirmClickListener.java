/*
 * Handles the leave dialog's button on the receiving microphone screen: it reads the recorder
 * state from the fragment's view model, stops a running recording for kind 1, then has the
 * fragment leave and closes the dialog.
 */
package receiver;

import android.content.DialogInterface;

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment;
import com.milelia.security.viewmodels.ReceiverMicViewModel;

/**
 * The receiving microphone's leave confirmation (kind 1): a recording that runs is stopped (its
 * encoder writes the record out) and the screen leaves the room. Kind 0 leaves at once.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ReceiverMicrophoneFragment fragment;
    public final int kind;

    public ConfirmClickListener(ReceiverMicrophoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReceiverMicViewModel viewModel = fragment.receiverViewModel;
        // A missing view model counts as state 0 (idle), so nothing is stopped; states 1 to 4 are
        // starting, started, paused and resumed.
        int state = viewModel == null ? 0 : viewModel.recorder.state.getValue();
        if (kind == 1 && state >= 1 && state <= 4) {
            viewModel.recorder.stopRecording();
        }
        // Leaving happens in every case; stopRecording only asks the muxer to end the file, so
        // state 5 arrives later from the encoder.
        fragment.leaveRoom();
        dialog.dismiss();
    }
}
