package app.resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource of the app's theme-independent palette, as an ARGB int. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
