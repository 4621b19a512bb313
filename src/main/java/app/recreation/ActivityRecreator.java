/*
 * Looks up, once when the class loads, the private Activity fields and ActivityThread methods that
 * stopping and relaunching an activity go through on older releases. Every lookup swallows any
 * failure and leaves null, so callers must check each field before they use it. Static fields are
 * set up in declaration order.
 */
package app.recreation;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hidden ActivityThread members that recreating an activity before API 28 goes through, looked
 * up once by reflection; any that cannot be found stay null.
 */
public final class ActivityRecreator {
    /** android.app.ActivityThread */
    public static final Class<?> activityThreadClass = lookUpClass();
    /** Activity.mMainThread */
    public static final Field mainThreadField = lookUpField("mMainThread");
    /** Activity.mToken */
    public static final Field tokenField = lookUpField("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String) */
    public static final Method performStopActivity3ParamsMethod =
            lookUpMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean) */
    public static final Method performStopActivity2ParamsMethod =
            lookUpMethod("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, used on API 26 and 27 */
    public static final Method requestRelaunchActivityMethod =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? lookUpMethod("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
                    int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;
    /**
     * A handler on the main looper, through which work can be posted at the front of the main
     * thread's queue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityRecreator() {
    }

    /**
     * Catches Throwable and not just ClassNotFoundException, so a linkage or security error also
     * ends as null instead of failing the class's initialisation.
     */
    private static Class<?> lookUpClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Looks only in Activity itself and not in its superclasses, and opens the field with
     * setAccessible; any failure leaves the field null.
     */
    private static Field lookUpField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method lookUpMethod(String name, Class<?>... parameterTypes) {
        // Without the class every method lookup gives null, which is why activityThreadClass has
        // to be declared above the method fields.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
