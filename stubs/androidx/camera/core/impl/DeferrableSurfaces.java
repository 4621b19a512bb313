package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.TimeoutException;

/**
 * Stand-in for CameraX's DeferrableSurfaces (camera-core, not served): only the timeout step of
 * waiting for a list of surfaces, which fails the pending result.
 */
public final class DeferrableSurfaces {
    private DeferrableSurfaces() {
    }

    /** The surfaces did not all arrive in time. */
    public static void failOnTimeout(CallbackToFutureAdapter.Completer completer) {
        completer.setException(new TimeoutException("Cannot complete surfaceList within timeout"));
    }
}
