package androidx.camera.core.impl.utils;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for CameraX's Threads (camera-core, not served): only the main-thread step of
 * runOnMainSync, which runs the task and then releases the waiting thread.
 */
public final class Threads {
    private Threads() {
    }

    public static void runAndCountDown(Runnable runnable, CountDownLatch latch) {
        runnable.run();
        latch.countDown();
    }
}
