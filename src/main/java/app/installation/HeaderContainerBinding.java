/*
 * Holds views for one of two uses, told apart by kind: the header layout and its title, or, for
 * kind 27, a lone edit text.
 */
package app.installation;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The header bar of the room code screen (include header_container), written by hand: kind 28
 * holds the bar and its title.
 */
public final class HeaderContainerBinding {
    public final int kind;
    public final ConstraintLayout headerLayout;
    public final TextView title;
    /** Kind 27: the edit text an emoji helper (AndroidX EmojiEditTextHelper) works on. */
    public EditText editText;

    public HeaderContainerBinding(EditText editText) {
        // Kind 27 leaves headerLayout and title null; editText is set afterwards, as it is the one
        // field that is not final.
        this(null, 27, null);
        this.editText = editText;
    }

    public HeaderContainerBinding(ConstraintLayout headerLayout, int kind, TextView title) {
        this.kind = kind;
        this.headerLayout = headerLayout;
        this.title = title;
    }
}
