/*
 * Encodes frames into an MP4 file while recording is true. start only stores the file and sets the
 * flag; the first encode builds the codec and muxer at that frame's size, and each encode queues
 * one frame and drains any output that is ready. The muxer starts once the encoder's output format
 * is known. stop sends end-of-stream, drains to the end and releases both, which leaves the object
 * ready for another start, and because the public methods are synchronized, encode and stop never
 * overlap.
 */
package app.camera;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import app.permission.PermissionCallback;

import com.opentok.android.BaseVideoRenderer;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * The recording of a received stream to an H.264 MP4 file: while recording, each I420 frame the
 * Renderer gets is encoded (the encoder is made for the first frame's size). encoderCallback
 * holds the surface encoder that a FrameRenderer drawing into an encoder surface notifies.
 */
public final class VideoRecorder {
    public volatile boolean recording;
    public volatile PermissionCallback encoderCallback;
    private File file;
    private MediaCodec codec;
    private MediaMuxer muxer;
    /**
     * Stays -1 until the muxer has a track; muxer.start goes with the first assignment, and stop
     * uses it to tell whether the muxer ever started.
     */
    private int track = -1;
    /**
     * Start time in nanoseconds; presentation stamps are microseconds since the first frame.
     */
    private long startNanos;
    private int width;
    private int height;
    /**
     * Set when encode fails, which makes stop report false even though a codec was made.
     */
    private Exception error;

    public synchronized void start(File file) {
        this.file = file;
        // Clears an earlier failure so the new recording is not reported as failed.
        this.error = null;
        this.recording = true;
    }

    public synchronized void encode(BaseVideoRenderer.Frame frame) {
        if (!recording) return;
        try {
            if (codec == null) {
                width = frame.getWidth();
                height = frame.getHeight();
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
                // Four bits per pixel per second: 1280x720 gives 3,686,400.
                format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                // One second between key frames.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
                muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                startNanos = System.nanoTime();
            }
            // A frame of another size than the recording's is left out.
            if (frame.getWidth() != width || frame.getHeight() != height) return;
            // Waits up to 10 ms (10,000 µs) for an input buffer; if none is free, the frame is
            // dropped and not retried.
            int index = codec.dequeueInputBuffer(10_000);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                // duplicate gives a separate position and limit over the same contents, so clear
                // and limit leave the renderer's view of the buffer as it was.
                ByteBuffer source = frame.getBuffer().duplicate();
                source.clear();
                // Copies at most what the input buffer can hold, so a larger frame is cut short.
                source.limit(Math.min(source.capacity(), input.remaining()));
                int size = source.remaining();
                input.put(source);
                // A frame 2.5 s after the first gets the stamp 2,500,000 µs.
                codec.queueInputBuffer(index, 0, size, (System.nanoTime() - startNanos) / 1000, 0);
            }
            // A non-blocking drain that takes only output already waiting.
            drain(false);
        } catch (Exception e) {
            Log.e("VideoRecorder", "Recording failed", e);
            error = e;
            // A failure ends recording for later frames; the codec is kept so that stop can still
            // release it.
            recording = false;
        }
    }

    /** Writes what the encoder has ready; at the end, until its end-of-stream buffer. */
    private void drain(boolean end) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // At most 100 outputs per call, so even a blocking final drain ends.
        for (int tries = 0; tries < 100; tries++) {
            int index = codec.dequeueOutputBuffer(info, end ? 10_000 : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // While recording, no output means return at once; at the end it keeps waiting
                // until the try limit.
                if (!end) return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && track < 0) {
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                // An output buffer that comes before any format change still starts the muxer,
                // using the codec's current output format.
                if (track < 0) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                }
                // Codec config data is not written as a sample, since the track format already
                // carries it.
                if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(index), info);
                }
                codec.releaseOutputBuffer(index, false);
                // End-of-stream ends the drain after its buffer is released.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    /** Ends the recording; false when it failed or no frame was recorded. */
    public synchronized boolean stop() {
        recording = false;
        boolean saved = error == null && codec != null;
        try {
            if (codec != null) {
                // If no input buffer frees within 10 ms, no end-of-stream is queued and
                // drain(true) stops after its 100 tries of 10 ms each, about one second.
                int index = codec.dequeueInputBuffer(10_000);
                if (index >= 0) {
                    codec.queueInputBuffer(index, 0, 0, (System.nanoTime() - startNanos) / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
                drain(true);
                codec.stop();
                codec.release();
                // muxer.stop is called only if a track was added, which is when the muxer was
                // started.
                if (track >= 0) muxer.stop();
                muxer.release();
            }
        } catch (Exception e) {
            Log.e("VideoRecorder", "Saving the recording failed", e);
            saved = false;
        } finally {
            // codec, muxer and track are reset even after a failure, so the next encode builds new
            // ones.
            codec = null;
            muxer = null;
            track = -1;
        }
        return saved;
    }
}
