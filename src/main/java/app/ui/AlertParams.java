package app.ui;

import androidx.appcompat.app.AlertDialog;

/**
 * What a screen writes straight into app.ui.AlertDialogBuilder's params before create()
 * (AlertController.AlertParams' field under the name the receiver camera screen uses): whether the
 * back key and taps outside cancel the dialog.
 */
public class AlertParams {
    public boolean cancelable = true;

    /** Hands what was written here to the builder, just before it creates the dialog. */
    public void applyTo(AlertDialog.Builder builder) {
        if (!cancelable) {
            builder.setCancelable(false);
        }
    }
}
