package app.tasks;

import android.util.TypedValue;

/** ResourcesCompat's per-thread scratch TypedValue; reading it only loads the holder class. */
public final class ResourceCache {
    public static final ThreadLocal<TypedValue> typedValues = ResourceHolder.TEMP_VALUE;

    private ResourceCache() {
    }
}
