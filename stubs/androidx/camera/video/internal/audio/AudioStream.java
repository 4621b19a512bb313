package androidx.camera.video.internal.audio;

/**
 * Stand-in for CameraX's AudioStream (camera-video, not served): only its callback, told when
 * the stream turns silent or audible.
 */
public interface AudioStream {
    interface AudioStreamCallback {
        void onSilenceStateChanged(boolean isSilenced);
    }
}
