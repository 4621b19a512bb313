/*
 * Checks CameraCapturer's full life against one shadowed back camera with sensor orientation 90.
 * After init and startCapture, the capturer's handler-thread looper and the main looper are idled
 * in turn until it reaches CAPTURE and has read the orientation. destroy then has to start closing
 * the camera and clear the handler thread.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.opentok.android.Publisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraCapturerTest {

    @Test
    public void capturerOpensTheCameraAndCaptures() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);

        CameraCapturer capturer = new CameraCapturer(context, Publisher.CameraCaptureResolution.LOW, Publisher.CameraCaptureFrameRate.FPS_30);
        // init has to run before startCapture, because the assertions below read handlerThread,
        // which the capture work is posted to.
        capturer.init();
        capturer.startCapture();
        // Camera callbacks pass between the capturer's thread and the main thread, so idling each
        // looper in turn five times lets the open, session and capture steps all finish.
        for (int i = 0; i < 5; i++) {
            shadowOf(capturer.handlerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(CameraState.CAPTURE, capturer.state);
        assertEquals(90, capturer.cameraInfo.sensorOrientation);

        capturer.destroy();
        // The camera thread may already have closed the device (CLOSED) by the time this reads it.
        assertTrue(capturer.state == CameraState.CLOSING || capturer.state == CameraState.CLOSED);
        // A null handlerThread shows that destroy quits and drops the camera thread as well as
        // closing the device.
        assertNull(capturer.handlerThread);
    }
}
