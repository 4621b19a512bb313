/*
 * Closes a dialog from its button handler with no other effect. The kind given at construction
 * selects a switch branch, and the pressed-button index passed as which is not read. Kinds 0, 1, 4
 * and 5 share one branch, while 2, 3, 6, 7 and every other value each have their own.
 */
package app.camera.coroutines;

import android.content.DialogInterface;


/**
 * Dismiss handler for the transmitter dialogs. Every kind, unknown ones included, ends in
 * dialog.dismiss().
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
                dialog.dismiss();
                break;


            case 3:
                dialog.dismiss();
                break;


            case 6:
                dialog.dismiss();
                break;


            case 7:
                dialog.dismiss();
                break;


            default:
                dialog.dismiss();
                break;

        }


    }

}
