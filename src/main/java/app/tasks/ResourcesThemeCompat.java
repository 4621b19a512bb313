/*
 * Calls the hidden Resources.Theme.rebase() through reflection, caching the lookup and its outcome
 * in static fields that are guarded by one lock.
 */
package app.tasks;

import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ResourcesThemeCompat {
    public static Method rebaseMethod;
    public static boolean rebaseMethodFetched;
    public static final Object lock = new Object();

    public static void rebase(Resources.Theme theme) {
        synchronized (lock) {
            // Look the hidden method up only once
            if (!rebaseMethodFetched) {
                try {
                    rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase", null);
                    rebaseMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                }
                // The flag is set even when the lookup fails, so a missing method is logged once
                // and later calls do nothing.
                rebaseMethodFetched = true;
            }
            if (rebaseMethod != null) {
                try {
                    rebaseMethod.invoke(theme, null);
                    return;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                    // After one failed invoke the method is cleared, and because the fetched flag
                    // stays true it is never looked up again; later calls do nothing.
                    rebaseMethod = null;
                    return;
                }
            }
        }
    }
}
