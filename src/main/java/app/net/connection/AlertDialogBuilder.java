package app.net.connection;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;

/**
 * AppCompat's AlertDialog.Builder with its params open to the callers: besides the builder methods
 * (title, message, buttons), a screen may write straight into {@link #params} (cast to the params
 * name it knows) before create(); create() hands those to the dialog. build() is create().
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final Object params;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.params = new AlertParams(getContext());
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
