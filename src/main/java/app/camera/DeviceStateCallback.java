/*
 * Follows the camera device lifecycle on the capturer. Opening stores the device and sets OPEN,
 * and closing clears it and sets CLOSED. openedAction and closedAction are one-shot hooks, each
 * cleared after it runs. Disconnect and error both close the device, which then reaches onClosed.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

public final class DeviceStateCallback extends CameraDevice.StateCallback {
    public final CameraCapturer capturer;

    public DeviceStateCallback(CameraCapturer cameraCapturer) {
        this.capturer = cameraCapturer;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        CameraCapturer capturer = this.capturer;
        capturer.state = CameraState.OPEN;
        capturer.cameraDevice = cameraDevice;
        Runnable openedAction = capturer.openedAction;
        if (openedAction != null) {
            openedAction.run();
        }
        // The hook is cleared even when it was null, so a later open never runs a stale action.
        capturer.openedAction = null;
    }

    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        super.onClosed(cameraDevice);
        CameraCapturer capturer = this.capturer;
        capturer.state = CameraState.CLOSED;
        capturer.cameraDevice = null;
        Runnable closedAction = capturer.closedAction;
        if (closedAction != null) {
            closedAction.run();
        }
        capturer.closedAction = null;
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        CameraCapturer capturer = this.capturer;
        try {
            // closedAction is dropped before closing, so the close that follows a disconnect does
            // not run it.
            capturer.closedAction = null;
            CameraDevice device = capturer.cameraDevice;
            if (device != null) {
                device.close();
            }
        } catch (Exception e) {
            capturer.reportError(e);
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        CameraCapturer capturer = this.capturer;
        try {
            CameraDevice device = capturer.cameraDevice;
            if (device != null) {
                // Unlike onDisconnected, closedAction is kept here, so it still runs when the
                // device closes after an error.
                device.close();
            }
        } catch (Exception e) {
            capturer.reportError(e);
        }
    }
}
