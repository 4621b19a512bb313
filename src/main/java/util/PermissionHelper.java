/*
 * requiredPermissions builds the list for the running Android version; request keeps only the
 * permissions not yet granted and asks for them with request code 1, and does nothing when all are
 * already granted.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The runtime permissions a paired microphone needs, and asking for those not granted yet. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static String[] requiredPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        // BLUETOOTH_CONNECT exists only from API 31, so older versions do not ask for it.
        if (Build.VERSION.SDK_INT >= 31) permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        return permissions.toArray(new String[0]);
    }

    public static void request(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // The answer arrives in the activity's onRequestPermissionsResult with request code 1.
        if (!missing.isEmpty()) ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }
}
