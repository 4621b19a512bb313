package androidx.camera.video.internal.audio;

/**
 * Stand-in for CameraX's BufferedAudioStream (camera-video, not served): only the size of the
 * buffers it collects, updated to the size the reader asks for.
 */
public final class BufferedAudioStream implements AudioStream {
    public int bufferSize;

    public static void setBufferSize(BufferedAudioStream stream, int bufferSize) {
        stream.bufferSize = bufferSize;
    }
}
