package callbacks;

import android.content.DialogInterface;

import app.camera.coroutines.TransmitterDismissListener;

/**
 * The transmitter dialogs' dismiss handler under the name the transmitter microphone screen uses:
 * each click goes to TransmitterDismissListener of the same kind.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final TransmitterDismissListener delegate;

    public DialogDismissListener(int kind) {
        this.delegate = new TransmitterDismissListener(kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delegate.onClick(dialog, which);
    }
}
