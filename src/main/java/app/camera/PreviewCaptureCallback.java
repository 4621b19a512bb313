/*
 * A capture callback whose only override passes onCaptureStarted to the base class, adding no
 * handling of its own.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class PreviewCaptureCallback extends CameraCaptureSession.CaptureCallback {
    @Override
    public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        super.onCaptureStarted(cameraCaptureSession, captureRequest, timestamp, frameNumber);
    }
}
