/*
 * Reads the two camera properties needed here from CameraCharacteristics: whether the lens faces
 * the front, and the sensor orientation in degrees.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraInfo {
    public final boolean frontFacing;
    public final int sensorOrientation;

    public CameraInfo(CameraCharacteristics cameraCharacteristics) {
        Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
        // A missing value counts as not front-facing.
        boolean front = lensFacing != null && lensFacing.intValue() == CameraCharacteristics.LENS_FACING_FRONT;
        this.frontFacing = front;
        Integer orientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // The sensor orientation has no fallback, so a missing value throws on unboxing.
        this.sensorOrientation = orientation.intValue();
    }
}
