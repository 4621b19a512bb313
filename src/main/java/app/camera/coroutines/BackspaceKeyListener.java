/*
 * Handles the delete key on one code-entry field of PrepareReceiverFragment: an empty field moves
 * focus back to the previous field and clears it, while a filled field is cleared in place.
 */
package app.camera.coroutines;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText editText;
    public final int index;
    public final PrepareReceiverFragment fragment;

    public BackspaceKeyListener(EditText editText, int index, PrepareReceiverFragment fragment) {
        this.editText = editText;
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acting only on the down event stops a single press from clearing twice.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            // Returning false lets other keys and key-up events reach the field's default
            // handling.
            return false;
        }
        EditText editText = this.editText;
        // Index 0 is the first field, so an empty first field falls through and the key is still
        // consumed with nothing cleared.
        if (editText.getText().length() == 0 && this.index > 0) {
            List list = this.fragment.codeFields;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                throw null;
            }
            // Example: with index 3 and this field empty, field 2 takes focus and loses its
            // character. codeFields must be set before any key press, or reading it throws.
            EditText previousField = (EditText) list.get(this.index - 1);
            previousField.requestFocus();
            previousField.getText().clear();
            return true;
        }
        if (editText.getText().length() > 0) {
            editText.getText().clear();
        }
        return true;
    }
}
