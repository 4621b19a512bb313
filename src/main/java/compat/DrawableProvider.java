package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A drawable resource, themed for the context (ContextCompat.getDrawable). */
public final class DrawableProvider {
    private DrawableProvider() {
    }

    public static Drawable get(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
