package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's CameraStateRegistry (androidx.camera:camera-core, not served): only the
 * two listener interfaces, told when a camera may be opened or configured.
 */
public final class CameraStateRegistry {
    private CameraStateRegistry() {
    }

    public interface OnOpenAvailableListener {
        void onOpenAvailable();
    }

    public interface OnConfigureAvailableListener {
        void onConfigureAvailable();
    }
}
