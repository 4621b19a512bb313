/*
 * Runs one camera lifecycle step on a CameraCapturer, chosen by taskId. Id 0 releases the image
 * reader and background thread, 1 starts the session, 2 closes the camera device, 3 closes the
 * capture session, and any other id starts the camera. The close steps set CLOSING only, and the
 * state callbacks finish the move to CLOSED.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

public final class CameraTask implements Runnable {
    public final int taskId;
    public final CameraCapturer capturer;

    public CameraTask(CameraCapturer cameraCapturer, int taskId) {
        this.taskId = taskId;
        this.capturer = cameraCapturer;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Release the image reader and stop the background thread
                CameraCapturer capturer = this.capturer;
                ImageReader imageReader = capturer.imageReader;
                if (imageReader != null) {
                    imageReader.close();
                }
                capturer.imageReader = null;
                capturer.cameraInfo = null;
                Handler handler = capturer.handler;
                if (handler != null) {
                    DisplayRotationTracker rotationTracker = capturer.rotationTracker;
                    if (rotationTracker != null) {
                        // This stops the rotation tracker, which reschedules itself on this
                        // handler after each run.
                        handler.removeCallbacks(rotationTracker);
                    }
                }
                try {
                    HandlerThread handlerThread = capturer.handlerThread;
                    if (handlerThread != null) {
                        // quitSafely still lets messages already queued run, and join then waits
                        // for the thread to end.
                        handlerThread.quitSafely();
                    }
                    Thread thread = capturer.handlerThread;
                    if (thread != null) {
                        thread.join();
                    }
                } catch (Exception e) {
                    capturer.reportError(e);
                } finally {
                    // These are cleared in finally, so the capturer drops both references even
                    // when quitting or joining throws.
                    capturer.handlerThread = null;
                    capturer.handler = null;
                }
                return;
            }
            case 1:
                CameraCapturer.startSession(this.capturer);
                return;
            case 2: {
                CameraCapturer capturer = this.capturer;
                // CLOSING is set before the close; DeviceStateCallback.onClosed later sets CLOSED
                // and clears the device.
                capturer.state = CameraState.CLOSING;
                CameraDevice cameraDevice = capturer.cameraDevice;
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                return;
            }
            case 3: {
                CameraCapturer capturer = this.capturer;
                CameraCaptureSession captureSession = capturer.captureSession;
                // Closing the session makes SessionStateCallback.onClosed close the device, which
                // then reaches CLOSED through the device callback.
                captureSession.close();
                capturer.state = CameraState.CLOSING;
                // Any action waiting for the session to become ready is dropped, so it never runs
                // for this session.
                capturer.sessionReadyAction = null;
                return;
            }
            default:
                this.capturer.startCamera();
                return;
        }
    }
}
