package app.camera;

import app.permission.PermissionCallback;

/**
 * The recording of a FrameRenderer's frames: while recording is set and an encoder is attached
 * through permissionCallback, each drawn frame is drawn again into the encoder's surface.
 */
public final class VideoRecorder {
    public volatile boolean recording;
    public volatile PermissionCallback permissionCallback;
}
