/*
 * Button handler for the receiver camera's confirmation dialog. Kind 0 always stops and exits,
 * while any other kind first reads the view model's recordingState. If that state is neither 1 nor
 * 2, the fragment exits at once. For 1 or 2, the fragment's isReady flag is set and a
 * stop-recording request goes through the SessionController instead. Every path that completes
 * dismisses the dialog.
 */
package app.camera.coroutines;

import android.content.DialogInterface;

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment;
import com.milelia.security.viewmodels.CameraReceiverViewModel;

import app.session.SessionController;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverCameraDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final ReceiverCameraFragment fragment;

    public ReceiverCameraDialogListener(
            ReceiverCameraFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {
            case 0:

                fragment.stopAndExit();
                dialog.dismiss();
                break;

            default:

                ReceiverCameraFragment receiverFragment = fragment;
                CameraReceiverViewModel viewModel = receiverFragment.viewModel;
                if (viewModel != null) {
                    // Trace: state 0 passes both checks and exits. State 1 fails this check and
                    // state 2 fails the next one, so both reach the stop-recording path below.
                    if (((Number) viewModel.recordingState.getValue()).intValue() != 1) {
                        CameraReceiverViewModel stateViewModel = receiverFragment.viewModel;

                        if (stateViewModel != null) {
                            if (((Number) stateViewModel.recordingState.getValue()).intValue() != 2) {
                                receiverFragment.stopAndExit();
                                dialog.dismiss();
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }

                    ReceiverCameraFragment readyFragment = receiverFragment;
                    // isReady is set before the stop request, and this path does not call
                    // stopAndExit.
                    readyFragment.isReady = true;

                    CameraReceiverViewModel sessionViewModel = readyFragment.viewModel;
                    if (sessionViewModel != null) {
                        ((SessionController) sessionViewModel.tokBoxManager).stopRecording();
                        dialog.dismiss();
                        break;

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

        }

    }

}
