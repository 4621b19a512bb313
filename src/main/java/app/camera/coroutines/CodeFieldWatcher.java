package app.camera.coroutines;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * TextWatcher with two uses. Action 0 drives one field of the code entry, and position is the
 * field's index. Action 1 tracks a TextInputLayout, and position holds the last known line count.
 * Each constructor fixes the action.
 */
public final class CodeFieldWatcher implements TextWatcher {
    public final int action;
    public final EditText editText;
    public int position;
    public final Object their;

    public CodeFieldWatcher(EditText editText, int i2, PrepareReceiverFragment fragment) {
        this.action = 0;
        this.editText = editText;
        this.position = i2;
        this.their = fragment;
    }

    private final void beforeCodeTextChanged(int i2, int i3, int i4, CharSequence charSequence) {}

    private final void onCodeTextChanged(int i2, int i3, int i4, CharSequence charSequence) {}

    private final void beforeInputTextChanged(int i2, int i3, int i4, CharSequence charSequence) {}

    private final void onInputTextChanged(int i2, int i3, int i4, CharSequence charSequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        Object obj = this.their;
        switch (this.action) {
            case 0:
                // A paste or fast typing can leave several characters in one field. Only the first
                // is kept. setText fires this watcher again with the single character.
                if ((editable != null ? editable.length() : 0) > 1) {
                    editText.setText(String.valueOf(editable != null ? Character.valueOf(editable.charAt(0)) : null));
                    editText.setSelection(0);
                }
                if (editable != null && editable.length() == 1) {
                    PrepareReceiverFragment prepareReceiverFragment = (PrepareReceiverFragment) obj;
                    List list = prepareReceiverFragment.codeFields;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                        throw null;
                    }
                    // A filled field enables and focuses the next one. The code is only saved
                    // after the last field is filled.
                    if (this.position < list.size() - 1) {
                        List list2 = prepareReceiverFragment.codeFields;
                        if (list2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                            throw null;
                        }
                        EditText editText2 = (EditText) list2.get(this.position + 1);
                        editText2.setEnabled(true);
                        editText2.requestFocus();
                        return;
                    }
                    List list3 = prepareReceiverFragment.codeFields;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                        throw null;
                    }
                    boolean z = true;
                    // Saving also needs every field to be non-empty, because earlier fields may
                    // have been cleared with backspace. An empty list counts as complete.
                    if (!list3.isEmpty()) {
                        Iterator it = list3.iterator();
                        while (it.hasNext()) {
                            CharSequence text = ((EditText) it.next()).getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            if (text.length() <= 0) {
                                z = false;
                                break;
                            }
                        }
                    }
                    if (z) {
                        prepareReceiverFragment.hideKeyboard();
                        prepareReceiverFragment.saveEnteredCode();
                        return;
                    }
                    return;
                }
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                // Passes the edit on to the TextInputLayout's own update methods. The calls on n
                // and v depend on its p and x flags.
                textInputLayout.refreshDrawableState();
                if (textInputLayout.isCounterEnabled()) {
                    textInputLayout.setCounterMaxLength(textInputLayout.getCounterMaxLength());
                }
                if (textInputLayout.getPlaceholderText() != null) {
                    textInputLayout.setPlaceholderText(textInputLayout.getPlaceholderText());
                }
                int lineCount = editText.getLineCount();
                int i2 = this.position;
                // When the text loses lines, the minimum height is reset to the layout's y0 value,
                // but only if it differs. The current line count is then stored for the next
                // comparison.
                if (lineCount != i2) {
                    if (lineCount < i2) {
                        WeakHashMap weakHashMap = new WeakHashMap();
                        if (editText.getMinimumHeight() != textInputLayout.getMinimumHeight()) {
                            editText.setMinimumHeight(textInputLayout.getMinimumHeight());
                        }
                    }
                    this.position = lineCount;
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }

    public CodeFieldWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.action = 1;
        this.their = textInputLayout;
        this.editText = editText;
        // Starts from the current line count, so the first edit is compared against it.
        this.position = editText.getLineCount();
    }
}
