package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material's alert-dialog builder under the name the paired screens build their dialogs with;
 * build() is create(). A screen may also write straight into {@link #params} (AlertController's
 * params, cast to app.ui.AlertParams) before create(); create() hands those to the dialog.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final Object params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        ((AlertParams) params).applyTo(this);
        return super.create();
    }

    public AlertDialog build() {
        return create();
    }
}
