/*
 * Wires a CameraCapturer into an OpenTok Publisher whose renderer is the inner FrameSink, so every
 * captured frame is stored in the FrameRenderer under its frameLock and triggers an on-demand
 * redraw. Anything touching renderer or EGL state is queued to the GL thread with queueEvent,
 * while zoom goes to the capturer's handler when it has one. setVideoEncoder swaps the EGL window
 * surface the renderer records into. onResume starts the preview, and onPause stops capture before
 * pausing the GL thread.
 */
package com.milelia.security.data.video.gl_view;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.camera.CameraCapturer;
import app.camera.FrameRenderer;
import app.camera.VideoRecorder;
import app.permission.PermissionCallback;
import app.tasks.TaskRunnable;

import com.milelia.security.data.video.encoder.MediaVideoEncoder;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Publisher;

/**
 * The camera preview: the capturer's frames are drawn by a FrameRenderer with the night-vision
 * filters (green and white, each with its intensity 0..1). While a video encoder is set, the
 * renderer draws each frame into the encoder's surface too. Zoom and torch go to the camera
 * thread, filter values to the GL thread (as GlViewTask and TaskRunnable kind 18).
 */
public class CameraGLView extends GLSurfaceView {
    public final FrameRenderer renderer;
    public final CameraCapturer capturer;
    private final Publisher publisher;
    /**
     * Written on the caller's thread and read on the GL thread by applyWhiteIntensity; volatile so
     * that read sees the latest value.
     */
    private volatile float whiteIntensity;

    public CameraGLView(Context context) {
        this(context, null);
    }

    public CameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new FrameRenderer(new VideoRecorder());
        // The GLES 2 context version has to be set before setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // Drawing happens only on requestRender, which each new frame and each filter change call.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        capturer = new CameraCapturer(context, Publisher.CameraCaptureResolution.MEDIUM, Publisher.CameraCaptureFrameRate.FPS_30);
        // No audio track: this publisher carries only the camera's video.
        publisher = new Publisher.Builder(context).capturer(capturer).renderer(new FrameSink()).audioTrack(false).build();
    }

    /** Runs on the GL thread: the green filter's intensity. */
    public static void applyGreenIntensity(CameraGLView view, float value) {
        view.renderer.greenIntensity = value;
        view.requestRender();
    }

    /** Runs on the GL thread: the white filter's intensity last set on the view. */
    public static void applyWhiteIntensity(CameraGLView view) {
        view.renderer.whiteIntensity = view.whiteIntensity;
        view.requestRender();
    }

    public void setGreenFilterIntensity(float intensity) {
        queueEvent(new GlViewTask(this, intensity, 0));
    }

    public void setWhiteFilterIntensity(float intensity) {
        whiteIntensity = intensity;
        queueEvent(new TaskRunnable(18, this));
    }

    /** percent 0..100 is zoom 1x..4x. */
    public void setCameraZoom(int percent) {
        // For example, 50 percent gives 1 + 3 × 50 / 100 = 2.5x; the product is float, so odd
        // percents do not truncate. Values outside 0..100 are not clamped.
        GlViewTask task = new GlViewTask(capturer, 1.0f + 3.0f * percent / 100.0f, 1);
        Handler handler = capturer.handler;
        if (handler != null) {
            handler.post(task);
        } else {
            // Without a camera handler the zoom is applied on the calling thread.
            task.run();
        }
    }

    public void setFlashlight(boolean on) {
        capturer.setTorch(on);
    }

    /** true for the front camera (the second one), false for the back one. */
    public void switchCamera(boolean front) {
        // An odd camera index counts as front, and the camera is cycled only when the current side
        // differs: index 0 with front true cycles once, and a repeated call with the same value
        // does nothing.
        if ((capturer.cameraIndex % 2 == 1) != front) capturer.cycleCamera();
    }

    /** The size to record: the frames' (upright), or the capturer's turned upright before any. */
    public int getVideoWidth() {
        // Before the first frame arrives (frameWidth 0) the capturer's height becomes the width,
        // swapping its dimensions to upright.
        return renderer.frameWidth > 0 ? renderer.frameWidth : capturer.height;
    }

    public int getVideoHeight() {
        return renderer.frameHeight > 0 ? renderer.frameHeight : capturer.width;
    }

    /** From the encoder's prepare to its stop, the renderer also draws into its input surface. */
    public void setVideoEncoder(MediaVideoEncoder encoder) {
        queueEvent(() -> {
            FrameRenderer r = renderer;
            VideoRecorder recorder = r.recorder;
            // Recording is switched off first so the renderer does not draw into a surface while
            // it is being replaced.
            recorder.recording = false;
            if (r.eglSurface != null) {
                // The previous encoder's EGL surface is destroyed before a new one is made; a null
                // encoder leaves none.
                EGL14.eglDestroySurface(r.eglDisplay, r.eglSurface);
                r.eglSurface = null;
            }
            r.surface = encoder != null ? encoder.getInputSurface() : null;
            if (r.surface != null && r.eglDisplay != null) {
                r.eglSurface = EGL14.eglCreateWindowSurface(r.eglDisplay, r.eglConfig, r.surface, new int[]{EGL14.EGL_NONE}, 0);
                r.sharedContext = r.eglContext;
                // The record size comes from the encoder rather than from the current frame.
                r.recordWidth = encoder.getWidth();
                r.recordHeight = encoder.getHeight();
            }
            recorder.encoderCallback = encoder != null ? new PermissionCallback(2, encoder) : null;
            recorder.recording = encoder != null;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        publisher.startPreview();
    }

    @Override
    public void onPause() {
        // Capture stops before the GL thread pauses, so no frame requests a render on a paused
        // view.
        capturer.stopCapture();
        super.onPause();
    }

    /** Hands each camera frame to the renderer and asks for a redraw. */
    private final class FrameSink extends BaseVideoRenderer {
        @Override
        public void onFrame(Frame frame) {
            // The GL thread reads the frame while drawing, so the swap is taken under frameLock;
            // only the newest frame is kept, and one arriving before the last was drawn replaces
            // it.
            renderer.frameLock.lock();
            try {
                renderer.frame = frame;
            } finally {
                renderer.frameLock.unlock();
            }
            requestRender();
        }

        @Override
        public View getView() {
            // The Publisher is given this GLSurfaceView as the view that shows its video.
            return CameraGLView.this;
        }
    }
}
