/*
 * Draws each received frame on demand: onFrame stores the frame in the FrameRenderer under its
 * lock and asks for one render on the GL thread. When the VideoRecorder is recording, the same
 * frame is also encoded on the thread that called onFrame.
 */
package app.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.opentok.android.BaseVideoRenderer;

/** Shows a subscribed stream: each frame goes to the FrameRenderer that draws its GLSurfaceView. */
public final class Renderer extends BaseVideoRenderer {
    public final FrameRenderer frameRenderer;
    public final GLSurfaceView view;

    public Renderer(Context context, VideoRecorder recorder) {
        this.frameRenderer = new FrameRenderer(recorder);
        this.view = new GLSurfaceView(context);
        this.view.setEGLContextClientVersion(2);
        this.view.setRenderer(this.frameRenderer);
        // Drawing happens only after requestRender, so the GL thread stays idle between frames.
        this.view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onFrame(Frame frame) {
        this.frameRenderer.frameLock.lock();
        try {
            this.frameRenderer.frame = frame;
        } finally {
            this.frameRenderer.frameLock.unlock();
        }
        this.view.requestRender();
        VideoRecorder recorder = this.frameRenderer.recorder;
        // recording is volatile and encode checks it again under its lock, so a stop between this
        // check and the call only makes encode return.
        if (recorder.recording) {
            recorder.encode(frame);
        }
    }

    @Override
    public View getView() {
        return this.view;
    }
}
