package androidx.camera.video.internal;

/**
 * Stand-in for CameraX's BufferProvider (androidx.camera:camera-video, not served): where an
 * audio source gets the buffers it fills. Used as a type only.
 */
public interface BufferProvider {
}
