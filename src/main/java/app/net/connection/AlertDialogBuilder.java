package app.net.connection;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material's alert-dialog builder under the name the paired screens build their dialogs with;
 * build() is create().
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialog build() {
        return create();
    }
}
