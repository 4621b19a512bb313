package E;

import android.util.TypedValue;

/**
 * ResourcesCompat's private per-thread TypedValue (sTempTypedValue), which the inlined
 * ResourcesCompat.getDrawable calls read before loading.
 */
public final class r_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private r_2() {
    }
}
