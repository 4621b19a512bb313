/*
 * Looks up a system service by class and throws IllegalStateException instead of returning null,
 * for example "The service AudioManager could not be retrieved."
 */
package app.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A context's system service that must be there. */
public final class SystemServices {
    private SystemServices() {
    }

    public static <T> T requireService(Context context, Class<T> serviceClass) {
        T service = ContextCompat.getSystemService(context, serviceClass);
        if (service == null) {
            throw new IllegalStateException("The service " + serviceClass.getSimpleName() + " could not be retrieved.");
        }
        return service;
    }
}
