package app.camera.coroutines;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Upper-cases everything typed or pasted. Locale.ROOT keeps the mapping the same on every device
 * locale, for example for Turkish dotless i.
 */
public final class UpperCaseInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted span, start to end, is converted. A non-null return replaces the inserted
        // text.
        String upperCase = source.subSequence(start, end).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
