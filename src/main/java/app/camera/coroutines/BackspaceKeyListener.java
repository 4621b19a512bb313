package app.camera.coroutines;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delete-key handling for one field of the multi-field code entry. index is this field's position
 * in the fragment's codeFields.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final EditText editText;
    public final int index;
    public final PrepareReceiverFragment fragment;

    public BackspaceKeyListener(EditText editText, int i2, PrepareReceiverFragment fragment) {
        this.editText = editText;
        this.index = i2;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i2, KeyEvent event) {
        // 67 is KeyEvent.KEYCODE_DEL and 0 is ACTION_DOWN. Acting only on the down event stops a
        // single press from clearing twice.
        if (i2 != 67 || event.getAction() != 0) {
            return false;
        }
        EditText editText = this.editText;
        // Deleting in an empty field moves focus back one field and clears that field. Field 0 has
        // no previous field.
        if (editText.getText().length() == 0 && this.index > 0) {
            List list = this.fragment.codeFields;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                throw null;
            }
            EditText editText2 = (EditText) list.get(this.index - 1);
            editText2.requestFocus();
            editText2.getText().clear();
            return true;
        }
        if (editText.getText().length() > 0) {
            editText.getText().clear();
        }
        // The delete key is always consumed, even when an empty first field leaves nothing to do.
        return true;
    }
}
