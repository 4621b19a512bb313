package com.milelia.security.data.video.gl_view;

import app.camera.CameraCapturer;

// Hands a float value to a CameraGLView (kind 0) or to a CameraCapturer (any other kind).
public final class GlViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float value;

    public GlViewTask(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Any kind other than 0 casts target to CameraCapturer, so a target of the wrong type
        // throws ClassCastException only when the task runs.
        switch (kind) {
            case 0:
                CameraGLView.applyGreenIntensity((CameraGLView) target, value);
                break;
            default:
                ((CameraCapturer) target).applyZoom(value);
                break;
        }
    }
}
