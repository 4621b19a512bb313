package androidx.camera.video.internal.audio;

import androidx.camera.video.internal.BufferProvider;

/**
 * Stand-in for CameraX's AudioSource (camera-video, not served): its state, buffer provider and
 * callback, and the steps its executor runs to change them or report an error.
 */
public final class AudioSource {
    public InternalState state = InternalState.CONFIGURED;
    public BufferProvider bufferProvider;
    public AudioSourceCallback callback;

    public enum InternalState {
        CONFIGURED, STARTED, RELEASED
    }

    public interface AudioSourceCallback {
        void onError(Throwable throwable);
    }

    /** A released source takes no new buffer provider. */
    public static void setBufferProvider(AudioSource source, BufferProvider bufferProvider) {
        if (source.state == InternalState.RELEASED) {
            throw new AssertionError("AudioSource is released");
        }
        source.bufferProvider = bufferProvider;
    }

    public static void notifyError(AudioSourceCallback callback, Throwable throwable) {
        callback.onError(throwable);
    }

    public static void setState(AudioSource source, InternalState state) {
        source.state = state;
    }

    public static void setCallback(AudioSource source, AudioSourceCallback callback) {
        source.callback = callback;
    }
}
