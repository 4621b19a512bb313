package app.math;

import androidx.core.math.MathUtils;

/** Keeps a value inside a range. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
