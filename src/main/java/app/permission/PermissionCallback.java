package app.permission;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.camera.ui.CameraFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.CameraModeFragment;

import java.util.Map;

/**
 * A callback whose kind says what its target is; for a video recording the target is its encoder.
 * As a permission request's result: kind 0 the camera-mode start button (camera and microphone:
 * all granted starts the selected mode), kind 2 the camera screen's storage permission (granted:
 * the record button works on the next tap).
 */
public final class PermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                CameraModeFragment fragment = (CameraModeFragment) target;
                if (allGranted(result)) {
                    fragment.onModeButtonClick();
                } else if (fragment.getContext() != null) {
                    Toast.makeText(fragment.requireContext(), R.string.permissions_required, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                if (target instanceof CameraFragment && !allGranted(result)) {
                    CameraFragment fragment = (CameraFragment) target;
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.requireContext(), R.string.permissions_required, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default:
        }
    }

    /** A Boolean result, or every value of a map of them, is true. */
    private static boolean allGranted(Object result) {
        if (result instanceof Boolean) return (Boolean) result;
        if (result instanceof Map) {
            for (Object granted : ((Map<?, ?>) result).values()) {
                if (!Boolean.TRUE.equals(granted)) return false;
            }
            return true;
        }
        return false;
    }
}
