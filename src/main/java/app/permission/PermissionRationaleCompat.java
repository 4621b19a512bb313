/*
 * Static helpers over the permission-rationale and bubble queries of an Activity. The rationale
 * check looks up the PackageManager method by reflection, so the code runs whether or not that
 * method exists. It answers from the Activity when the lookup or the call fails.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;

public abstract class PermissionRationaleCompat
{
    /**
     * First tries PackageManager's shouldShowRequestPermissionRationale by reflection. When that
     * method is absent or the call fails, it falls back to the Activity method.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission)
    {
        try
        {
            PackageManager packageManager = activity.getApplication().getPackageManager();
            Class[] parameterTypes = {String.class};
            // getMethod finds the public method by its name and a single String parameter, and the
            // Boolean it returns is unboxed as the result.
            return (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                    .invoke(packageManager, permission);
        }
        catch(NoSuchMethodException | InvocationTargetException | IllegalAccessException e)
        {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * Activity.isLaunchedFromBubble exists only from API 31, so callers must check the version
     * first.
     */
    public static boolean isLaunchedFromBubble(Activity activity)
    {
        return activity.isLaunchedFromBubble();
    }
}
