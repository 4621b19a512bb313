package androidx.camera.video.internal.audio;

/**
 * Stand-in for CameraX's SilentAudioStream (camera-video, not served): a stream that only gives
 * silence, so its callback is told it is silenced.
 */
public final class SilentAudioStream implements AudioStream {
    public static void notifySilenced(AudioStream.AudioStreamCallback callback) {
        callback.onSilenceStateChanged(true);
    }
}
