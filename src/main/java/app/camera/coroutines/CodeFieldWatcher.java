/*
 * Reacts to text edits in one of two modes, chosen by which constructor is used. Mode 0 serves one
 * single-character field of PrepareReceiverFragment's code: it trims extra input to the first
 * character, then enables and focuses the next field, or on the last field hides the keyboard and
 * saves the code once every field holds text. Mode 1 keeps a TextInputLayout in step with its
 * EditText, refreshing its state and resetting the field's minimum height when the line count
 * drops. The before and on change callbacks do nothing in either mode.
 */
package app.camera.coroutines;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CodeFieldWatcher implements TextWatcher {
    /**
     * 0 for a code field and 1 for a TextInputLayout; only the constructors set it.
     */
    public final int action;
    public final EditText editText;
    /**
     * In mode 0 the field's index in codeFields, which never changes; in mode 1 the last seen line
     * count, updated after each edit.
     */
    public int position;
    /**
     * A PrepareReceiverFragment in mode 0 and a TextInputLayout in mode 1; afterTextChanged casts
     * it to match.
     */
    public final Object owner;

    public CodeFieldWatcher(EditText editText, int index, PrepareReceiverFragment fragment) {
        this.action = 0;
        this.editText = editText;
        this.position = index;
        this.owner = fragment;
    }

    private final void beforeCodeTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onCodeTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeInputTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onInputTextChanged(int start, int count, int after, CharSequence text) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        Object obj = this.owner;
        switch (this.action) {
            case 0:
                // Example: typing into a filled field leaves "AB", and setText keeps only "A" with
                // the cursor at 0. setText runs this watcher again with the trimmed text.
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
                    // Example: with four fields, positions 0 to 2 move on to the next field, while
                    // position 3 is the last and checks all fields instead.
                    if (this.position < list.size() - 1) {
                        List list2 = prepareReceiverFragment.codeFields;
                        if (list2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                            throw null;
                        }
                        EditText nextField = (EditText) list2.get(this.position + 1);
                        nextField.setEnabled(true);
                        nextField.requestFocus();
                        return;
                    }
                    List list3 = prepareReceiverFragment.codeFields;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                        throw null;
                    }
                    // allFilled stays true for an empty list, and the loop stops at the first
                    // field that has no text.
                    boolean allFilled = true;
                    if (!list3.isEmpty()) {
                        Iterator it = list3.iterator();
                        while (it.hasNext()) {
                            CharSequence text = ((EditText) it.next()).getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            if (text.length() <= 0) {
                                allFilled = false;
                                break;
                            }
                        }
                    }
                    if (allFilled) {
                        // The keyboard is hidden before the entered code is saved.
                        prepareReceiverFragment.hideKeyboard();
                        prepareReceiverFragment.saveEnteredCode();
                        return;
                    }
                    return;
                }
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                // Passes the edit on to the TextInputLayout's own update methods. The counter and
                // placeholder are refreshed only when the layout uses them.
                textInputLayout.refreshDrawableState();
                if (textInputLayout.isCounterEnabled()) {
                    textInputLayout.setCounterMaxLength(textInputLayout.getCounterMaxLength());
                }
                if (textInputLayout.getPlaceholderText() != null) {
                    textInputLayout.setPlaceholderText(textInputLayout.getPlaceholderText());
                }
                int lineCount = editText.getLineCount();
                int lastLineCount = this.position;
                // When the text loses lines, the minimum height is reset to the layout's own,
                // but only if it differs. The current line count is then stored for the next
                // comparison.
                if (lineCount != lastLineCount) {
                    if (lineCount < lastLineCount) {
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
    public void beforeTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }

    public CodeFieldWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.action = 1;
        this.owner = textInputLayout;
        this.editText = editText;
        // Starts from the current line count, so the first edit compares against it.
        this.position = editText.getLineCount();
    }
}
