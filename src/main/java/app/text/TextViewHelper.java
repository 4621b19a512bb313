package app.text;

import android.widget.TextView;

/** The text view an emoji helper (AndroidX EmojiTextViewHelper) works on. */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
