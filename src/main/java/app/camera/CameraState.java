/*
 * States a camera moves through, from opening the device to capturing, closing, or error.
 */
package app.camera;

public enum CameraState {
    CLOSED,
    CLOSING,
    SETUP,
    OPEN,
    CAPTURE,
    CREATESESSION,
    ERROR
}
