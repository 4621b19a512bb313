/*
 * Click listener for a dialog on the receiver screen: any button press calls leaveRoom on the
 * fragment and then dismisses the dialog.
 */
package app.microphone.coroutines;

import android.content.DialogInterface;

import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment;

/** Kind 0: the session has ended (the usage limit): OK leaves the room. */
public final class ReceiverDialogListener implements DialogInterface.OnClickListener {
    public final ReceiverMicrophoneFragment fragment;
    public final int kind;

    public ReceiverDialogListener(ReceiverMicrophoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.leaveRoom();
        // Dismissed only after leaveRoom returns, so the dialog stays up while leaving runs.
        dialog.dismiss();
    }
}
