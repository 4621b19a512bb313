/*
 * Asks for the camera and microphone together, always with request code 101, without checking
 * which are already granted.
 */
package utils;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** The runtime permissions a transmitting phone needs: the camera and the microphone. */
public final class PermissionUtils {
    /**
     * The activity's result handler compares against this code to recognise the answer to this
     * request.
     */
    public static final int REQUEST_CODE = 101;

    private PermissionUtils() {
    }

    public static String[] permissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    public static void request(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
