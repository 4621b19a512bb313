package app.tasks;

import android.util.TypedValue;

/** ResourcesCompat's per-thread scratch TypedValue; reading it only loads the holder class. */
public final class ResourceHolder {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ResourceHolder() {
    }
}
