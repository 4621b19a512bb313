package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the screens call it by: colors and system services of a context. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static <T> T requireService(Context context, Class<T> serviceClass) {
        T service = ContextCompat.getSystemService(context, serviceClass);
        if (service == null) {
            throw new IllegalStateException("The service " + serviceClass.getSimpleName() + " could not be retrieved.");
        }
        return service;
    }
}
