package app.camera.coroutines;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;

/**
 * Dialog button handler. The runtime type of target depends on action: TransmitterCameraActivity
 * for 0, TransmitterMicrophoneActivity for 1, any Context for 2. A mismatched pair fails with
 * ClassCastException.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Object target;

    public PermissionDialogClickListener(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = this.action;
        Object obj = this.target;
        switch (i3) {
            case 0:
                int i4 = TransmitterCameraActivity.$stable;
                TransmitterCameraActivity transmitterCameraActivity = (TransmitterCameraActivity) obj;
                // The session is stopped and the activity finished before the dialog is dismissed.
                transmitterCameraActivity.stopAndFinish();
                dialogInterface.dismiss();
                return;
            case 1:
                int i5 = TransmitterMicrophoneActivity.$stable;
                TransmitterMicrophoneActivity transmitterMicrophoneActivity = (TransmitterMicrophoneActivity) obj;
                transmitterMicrophoneActivity.startSession();
                dialogInterface.dismiss();
                return;
            case 2:
                Context context = (Context) obj;
                // Opens this app's system details page, addressed as "package:<packageName>". No
                // dismiss call is made here.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return;
            default:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
        }
    }
}
