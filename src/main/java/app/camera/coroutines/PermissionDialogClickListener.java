/*
 * Handles a dialog button press, with the action choosing how target is cast and used. Action 0
 * stops and finishes a TransmitterCameraActivity, 1 starts a TransmitterMicrophoneActivity
 * session, 2 opens the system app-details settings for the context's package, and any other value
 * invokes target as a Kotlin Function0. Actions 0 and 1 dismiss the dialog after acting; 2 and the
 * default do not dismiss it here.
 */
package app.camera.coroutines;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Object target;

    public PermissionDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                TransmitterCameraActivity transmitterCameraActivity = (TransmitterCameraActivity) obj;
                transmitterCameraActivity.stopAndFinish();
                dialogInterface.dismiss();
                return;
            case 1:
                TransmitterMicrophoneActivity transmitterMicrophoneActivity = (TransmitterMicrophoneActivity) obj;
                transmitterMicrophoneActivity.startSession();
                dialogInterface.dismiss();
                return;
            case 2:
                Context context = (Context) obj;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI built from the context's package name opens the settings screen
                // on that app's details page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return;
            default:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
        }
    }
}
