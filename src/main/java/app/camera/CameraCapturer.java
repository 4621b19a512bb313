/*
 * Feeds camera frames to the video SDK's publisher through Camera2. init starts a handler thread
 * once; startCapture, stopCapture, cycleCamera and the zoom and torch setters only set fields and
 * post CameraTask steps or settings work to that thread. startCamera opens the device with a
 * DeviceStateCallback after storing openedAction, and startSession builds the capture request and
 * creates a session with a SessionStateCallback. Zoom and torch live in fields and are put into
 * the request by applySettings, which pushes a repeating request only once state is CAPTURE.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Surface;

import app.error.CameraException;

import com.opentok.android.BaseVideoCapturer;
import com.opentok.android.Publisher;

import java.util.Arrays;
import java.util.Collections;

/**
 * Camera2 capturer for the publisher: the camera's YUV images go through ImageAvailableListener to
 * provideBufferFramePlanar. Camera work runs on its own handler thread as CameraTask steps.
 */
public final class CameraCapturer extends BaseVideoCapturer {
    public static final Object LOCK = new Object();
    /**
     * Maps Surface rotation constants to degrees, for example ROTATION_90 to 90.
     */
    public static final SparseIntArray orientations = new SparseIntArray();

    static {
        orientations.append(Surface.ROTATION_0, 0);
        orientations.append(Surface.ROTATION_90, 90);
        orientations.append(Surface.ROTATION_180, 180);
        orientations.append(Surface.ROTATION_270, 270);
    }

    public final CameraManager cameraManager;
    public final Display display;
    /**
     * Wanted size and frame rate, fixed at construction; startCamera may choose a different actual
     * size from the camera's list.
     */
    public final int width;
    public final int height;
    public final int fps;
    public ImageReader imageReader;
    public CameraInfo cameraInfo;
    public Handler handler;
    public HandlerThread handlerThread;
    public DisplayRotationTracker rotationTracker;
    /**
     * Written by the camera steps, by reportError and by applyState, and read from other threads,
     * so it is volatile.
     */
    public volatile CameraState state = CameraState.CLOSED;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    /**
     * Follow-up steps kept for the device and session callbacks; cycleCamera stores closedAction
     * so that the camera is opened again after the close.
     */
    public Runnable openedAction;
    public Runnable closedAction;
    public Runnable sessionReadyAction;
    public CaptureRequest.Builder requestBuilder;
    public final CameraCaptureSession.CaptureCallback captureCallback = new PreviewCaptureCallback();
    public final Object stateLock = new Object();
    public boolean pending;
    /**
     * Grows without bound on each cycle, and startCamera wraps it by the camera count: index 3
     * with 2 cameras picks the second id.
     */
    public int cameraIndex;
    /**
     * Never below 1, since applyZoom clamps it; 1 keeps the whole active area.
     */
    public float zoom = 1.0f;
    public boolean torch;
    /**
     * Volatile, so isCaptureStarted sees the latest write from any thread.
     */
    public volatile boolean started;

    public CameraCapturer(Context context, Publisher.CameraCaptureResolution resolution, Publisher.CameraCaptureFrameRate frameRate) {
        this.cameraManager = context.getSystemService(CameraManager.class);
        this.display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        // LOW gives 352x288, MEDIUM 640x480, and any other resolution 1280x720.
        this.width = resolution == Publisher.CameraCaptureResolution.LOW ? 352 : resolution == Publisher.CameraCaptureResolution.MEDIUM ? 640 : 1280;
        this.height = resolution == Publisher.CameraCaptureResolution.LOW ? 288 : resolution == Publisher.CameraCaptureResolution.MEDIUM ? 480 : 720;
        // FPS_30, FPS_15 and FPS_7 map to their number, and any other rate gives 1.
        this.fps = frameRate == Publisher.CameraCaptureFrameRate.FPS_30 ? 30 : frameRate == Publisher.CameraCaptureFrameRate.FPS_15 ? 15 : frameRate == Publisher.CameraCaptureFrameRate.FPS_7 ? 7 : 1;
    }

    public static void applyState(CameraState state, CameraCapturer capturer) {
        capturer.state = state;
    }

    @Override
    public void init() {
        // Returning early keeps a second init from starting another thread or replacing the
        // handler that posted steps use.
        if (handlerThread != null) return;
        handlerThread = new HandlerThread("camera-capturer");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        rotationTracker = new DisplayRotationTracker(display, handler);
    }

    @Override
    public int startCapture() {
        // init must have run first, because handler is used without a check; started is true at
        // once, although the camera opens later on the handler thread.
        started = true;
        handler.post(new CameraTask(this, 4));
        return 0;
    }

    /** Opens the camera at cameraIndex, with an image reader of the size nearest the wanted one. */
    public void startCamera() {
        try {
            String[] ids = cameraManager.getCameraIdList();
            // With no camera this reaches reportError as a CameraException, which sets ERROR
            // instead of throwing to the caller.
            if (ids.length == 0) throw new CameraException("No camera", 0);
            String id = ids[cameraIndex % ids.length];
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            cameraInfo = new CameraInfo(characteristics);
            Size size = new Size(width, height);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Without a stream map or YUV sizes, the wanted width and height are used as they are.
            if (map != null && map.getOutputSizes(ImageFormat.YUV_420_888) != null) {
                Size[] sizes = map.getOutputSizes(ImageFormat.YUV_420_888);
                // SizeComparator orders the sizes against the wanted one, and the first after
                // sorting is taken.
                Arrays.sort(sizes, new SizeComparator(width, height));
                size = sizes[0];
            }
            // At most 3 images can be held at once, so each image the listener takes must be
            // closed to free a slot.
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(this), handler);
            // state and openedAction are set before openCamera so that the device callback finds
            // them in place.
            state = CameraState.SETUP;
            openedAction = new CameraTask(this, 1);
            cameraManager.openCamera(id, new DeviceStateCallback(this), handler);
        } catch (Exception e) {
            // Any failure here, including a SecurityException when the camera permission is
            // missing, ends in ERROR with a log and leaves the camera unopened.
            reportError(e);
        }
    }

    /**
     * Builds a record-template request aimed at the reader's surface, fixes the exposure
     * frame-rate range at fps to fps (for example 15 to 15), and creates a session with that
     * single surface.
     */
    public static void startSession(CameraCapturer capturer) {
        try {
            capturer.state = CameraState.CREATESESSION;
            Surface surface = capturer.imageReader.getSurface();
            capturer.requestBuilder = capturer.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            capturer.requestBuilder.addTarget(surface);
            capturer.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(capturer.fps, capturer.fps));
            // state is CREATESESSION here, so applySettings only writes zoom and torch into the
            // builder and pushes no repeating request yet.
            capturer.applySettings();
            capturer.cameraDevice.createCaptureSession(Collections.singletonList(surface), new SessionStateCallback(capturer), capturer.handler);
        } catch (Exception e) {
            capturer.reportError(e);
        }
    }

    /** Puts zoom (a crop of the sensor's active area) and torch into the repeating request. */
    private void applySettings() throws Exception {
        CaptureRequest.Builder builder = requestBuilder;
        if (builder == null) return;
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraDevice.getId());
        Rect area = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (area != null) {
            // With a 4000x3000 active area and zoom 2, the crop is 2000x1500 at left 1000 and top
            // 750, centred.
            int cropWidth = (int) (area.width() / zoom);
            int cropHeight = (int) (area.height() / zoom);
            int left = (area.width() - cropWidth) / 2;
            int top = (area.height() - cropHeight) / 2;
            builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropWidth, top + cropHeight));
        }
        builder.set(CaptureRequest.FLASH_MODE, torch ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        // Before CAPTURE the values only sit in the builder, and the session's request carries
        // them later.
        if (state == CameraState.CAPTURE && captureSession != null) {
            captureSession.setRepeatingRequest(builder.build(), captureCallback, null);
        }
    }

    private void postSettings() {
        // handler is read once, so the check and the post use the same handler; before init
        // nothing is posted and the new value waits in its field.
        Handler current = handler;
        if (current == null) return;
        current.post(() -> {
            try {
                applySettings();
            } catch (Exception e) {
                reportError(e);
            }
        });
    }

    public void applyZoom(float value) {
        // Values under 1 become 1, so setZoom(0.5f) gives zoom 1 and the crop never grows past the
        // active area.
        zoom = Math.max(1.0f, value);
        postSettings();
    }

    public void setZoom(float value) {
        applyZoom(value);
    }

    public void setTorch(boolean on) {
        torch = on;
        postSettings();
    }

    /** Closes the camera in use and opens the next one. */
    public void cycleCamera() {
        // The index moves on even when capture is not started, so the next startCapture opens the
        // next camera.
        cameraIndex++;
        if (!started) return;
        // stopCapture clears started and posts the close steps, and started is set again right
        // after, so the capturer still counts as started while it switches.
        stopCapture();
        started = true;
        // Step 4 is the same step startCapture posts; it waits in closedAction for the device's
        // close, but with no device open no close will come, so it is posted at once.
        closedAction = new CameraTask(this, 4);
        if (cameraDevice == null) handler.post(new CameraTask(this, 4));
    }

    @Override
    public int stopCapture() {
        started = false;
        Handler current = handler;
        if (current != null) {
            // Step 3 is queued only when a session exists, always ahead of step 2, and the handler
            // runs them in that order.
            if (captureSession != null) current.post(new CameraTask(this, 3));
            current.post(new CameraTask(this, 2));
        }
        return 0;
    }

    @Override
    public void destroy() {
        stopCapture();
        // Step 0 runs right away on the calling thread, while the steps stopCapture posted run
        // later on the camera thread.
        new CameraTask(this, 0).run();
    }

    @Override
    public boolean isCaptureStarted() {
        return started;
    }

    public void reportError(Exception e) {
        // Only state and the log record the error; no exception leaves this method and nothing is
        // closed here.
        state = CameraState.ERROR;
        Log.e("CameraCapturer", "Camera error", e);
    }
}
