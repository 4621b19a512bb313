/*
 * Handles the capture session lifecycle for the capturer. Once the session is configured, it sets
 * CAPTURE, stores the session and starts a repeating request from the capturer's request builder.
 * It then runs the one-shot sessionReadyAction and clears the pending flag. Closing the session
 * closes the camera device, and a failed configuration only sets ERROR.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final CameraCapturer capturer;

    public SessionStateCallback(CameraCapturer cameraCapturer) {
        this.capturer = cameraCapturer;
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        try {
            CameraCapturer capturer = this.capturer;
            capturer.state = CameraState.CAPTURE;
            capturer.captureSession = cameraCaptureSession;
            CaptureRequest.Builder requestBuilder = capturer.requestBuilder;
            CaptureRequest request = requestBuilder.build();
            CameraCaptureSession captureSession = this.capturer.captureSession;
            // A null handler delivers capture callbacks on the calling thread's looper.
            captureSession.setRepeatingRequest(request, this.capturer.captureCallback, null);
        } catch (Exception e) {
            this.capturer.reportError(e);
        }
        // This runs even if starting the repeating request failed, because that exception is only
        // reported.
        Runnable sessionReadyAction = this.capturer.sessionReadyAction;
        if (sessionReadyAction != null) {
            sessionReadyAction.run();
        }
        CameraCapturer capturer = this.capturer;
        capturer.sessionReadyAction = null;
        // pending is reset under stateLock, the lock this code holds when it touches that flag.
        synchronized (capturer.stateLock) {
            if (capturer.pending) {
                capturer.pending = false;
            }
        }
    }

    @Override
    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
        CameraDevice cameraDevice = this.capturer.cameraDevice;
        if (cameraDevice != null) {
            // Closing the device here leads to DeviceStateCallback.onClosed, which sets CLOSED and
            // runs closedAction.
            cameraDevice.close();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        this.capturer.state = CameraState.ERROR;
    }
}
