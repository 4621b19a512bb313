package app.tasks2;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat's color loading under the name the screens call it by. */
public final class ColorLoader {
    private ColorLoader() {
    }

    public static int getColor(Resources resources, int colorRes, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, colorRes, theme);
    }
}
