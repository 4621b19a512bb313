package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served):
 * the use cases bound to lifecycles, and the shutdown step that unbinds them all.
 */
public final class ProcessCameraProvider {
    public final List<Object> boundUseCases = new ArrayList<>();

    /** Shutdown on the main thread: every use case is unbound. */
    public static void unbindAllAtShutdown(ProcessCameraProvider provider) {
        provider.boundUseCases.clear();
    }
}
