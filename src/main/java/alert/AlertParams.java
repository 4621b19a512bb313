package alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert dialog builder's params: every name the screens write (see app.ui.AlertParams), plus
 * AlertController's own m-prefixed spellings that the transmitter microphone screen uses. Both
 * spellings of the context hold the same themed context; for the negative button the m-prefixed
 * one wins when both are set.
 */
public class AlertParams extends appbase.DialogParams {
    public Context mContext;
    public CharSequence mNegativeButtonText;
    public DialogInterface.OnClickListener mNegativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
        this.mContext = context;
    }

    /** Hands what was written here to the builder, just before it creates the dialog. */
    public void applyTo(AlertDialog.Builder builder) {
        CharSequence negativeText = mNegativeButtonText != null ? mNegativeButtonText : negativeButtonText;
        DialogInterface.OnClickListener negativeListener =
                mNegativeButtonListener != null ? mNegativeButtonListener : negativeButtonListener;
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (!cancelable) {
            builder.setCancelable(false);
        }
        DialogInterface.OnClickListener dismissListener = onDismissListener;
        if (dismissListener != null) {
            builder.setOnDismissListener(dialog -> dismissListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        }
    }
}
