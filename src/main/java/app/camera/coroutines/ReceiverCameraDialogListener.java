package app.camera.coroutines;

import android.content.DialogInterface;

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment;
import com.milelia.security.viewmodels.CameraReceiverViewModel;

import app.session.SessionController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the receiver camera's exit dialog. Kind 0 always stops and exits. Any other kind exits
 * only when recordingState is neither 1 nor 2. For those two states it stops the recording and
 * stays.
 */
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

                // The fragment is stopped before the dialog is dismissed.
                fragment.stopAndExit();
                dialog.dismiss();
                break;

            default:

                ReceiverCameraFragment modelsss = fragment;
                CameraReceiverViewModel modelwaweo = modelsss.viewModel;
                if (modelwaweo != null) {
                    if (((Number) modelwaweo.recordingState.getValue()).intValue() != 1) {
                        CameraReceiverViewModel viewModel2waeo = modelsss.viewModel;

                        if (viewModel2waeo != null) {
                            if (((Number) viewModel2waeo.recordingState.getValue()).intValue() != 2) {
                                modelsss.stopAndExit();
                                dialog.dismiss();
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }

                    ReceiverCameraFragment myf23 = modelsss;
                    // isReady is set before stopRecording is called, so it is already true while
                    // the stop runs.
                    myf23.isReady = true;

                    CameraReceiverViewModel modelSF = myf23.viewModel;
                    if (modelSF != null) {
                        ((SessionController) modelSF.tokBoxManager).stopRecording();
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
