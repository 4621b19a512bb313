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
    public final CharSequence filter(CharSequence charSequence, int i2, int i3, Spanned spanned, int i4, int i5) {
        // Only the inserted span, i2 to i3, is converted. A non-null return replaces the inserted
        // text.
        String upperCase = charSequence.subSequence(i2, i3).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
