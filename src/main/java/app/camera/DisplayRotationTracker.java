/*
 * Keeps a rotation value that ImageAvailableListener reads when it computes frame rotation. It
 * takes the display rotation, maps it through CameraCapturer.orientations and rereads it every 750
 * ms on the given handler.
 */
package app.camera;

import android.os.Handler;
import android.view.Display;

// Polls the display rotation periodically on the given handler
public final class DisplayRotationTracker implements Runnable {
    public final Display display;
    public final Handler handler;
    public final long pollIntervalMs = 750;
    public int rotation;

    public DisplayRotationTracker(Display display, Handler handler) {
        this.display = display;
        this.handler = handler;
        this.rotation = CameraCapturer.orientations.get(this.display.getRotation());
        // The constructor reads once and schedules the first poll. Each run schedules the next, so
        // polling goes on until the callback is removed from the handler.
        handler.postDelayed(this, this.pollIntervalMs);
    }

    @Override
    public final void run() {
        this.rotation = CameraCapturer.orientations.get(this.display.getRotation());
        this.handler.postDelayed(this, this.pollIntervalMs);
    }
}
