package app.ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The part of an alert dialog that callers write straight into the builder's params before create()
 * (AlertController.AlertParams under the plain names): the themed context to resolve texts with,
 * whether back and outside taps cancel, the message, the negative button and a listener run when
 * the dialog goes away. app.net.connection.AlertDialogBuilder hands them to the dialog it creates.
 * The builder's one params object is also seen as alerts.AlertParams, appbase.DialogParams and
 * alert.AlertParams, the names the screens cast it to.
 */
public class AlertParams {
    public Context context;
    public boolean cancelable = true;
    public CharSequence message;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    /** Run with BUTTON_NEGATIVE when the dialog is dismissed, however that happens. */
    public DialogInterface.OnClickListener onDismissListener;
}
