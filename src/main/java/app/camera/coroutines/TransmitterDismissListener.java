package app.camera.coroutines;

import android.content.DialogInterface;

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;

/**
 * Dismiss handler for the transmitter dialogs. Every kind, unknown ones included, ends in
 * dialog.dismiss(). Kinds 2, 3, 6 and 7 also read a static default from the matching activity, and
 * that value is not passed on.
 */
public final class TransmitterDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public TransmitterDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.kind) {
            case 0:
            case 1:
            case 4:
            case 5:
                dialog.dismiss();
                break;

            case 2:
                int cameraValue = TransmitterCameraActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;


            case 3:
                int cameraValue3 = TransmitterCameraActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;


            case 6:
                int micState = TransmitterMicrophoneActivity.DEFAULT_STATE;
                dialog.dismiss();
                break;


            case 7:
                int micState7 = TransmitterMicrophoneActivity.DEFAULT_STATE;
                dialog.dismiss();
                break;


            default:
                dialog.dismiss();
                break;

        }


    }

}
