/*
 * Configures an H.264 MediaCodec whose input is a Surface rather than byte buffers, so frames are
 * rendered into it with GL instead of copied. prepare() must run before getInputSurface() returns
 * anything but null; it resets the drain state, builds the format, creates the surface and starts
 * the codec, then tells the listener. Frame arrivals reach the superclass through
 * notifyFrameAvailable, and end of input goes through the codec itself.
 */
package com.milelia.security.data.video.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

/**
 * The video track of a recording, H.264 fed through an input surface: a FrameRenderer draws each
 * filtered frame into that surface and then tells the encoder, whose drain thread writes what the
 * codec made into the muxer.
 */
public class WebRtcMediaVideoEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 25;
    /**
     * Bits per pixel per frame; multiplied by the frame rate and pixel count to give the bit rate.
     */
    private static final float BPP = 0.25f;
    private final int mWidth;
    private final int mHeight;
    private Surface mSurface;

    public WebRtcMediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
        mWidth = width;
        mHeight = height;
    }

    public static void notifyFrameAvailable(WebRtcMediaVideoEncoder encoder) {
        encoder.frameAvailableSoon();
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** The surface the renderer draws the frames to record into; made by prepare(). */
    public Surface getInputSurface() {
        return mSurface;
    }

    @Override
    public void prepare() throws IOException {
        mTrackIndex = -1;
        mIsEOS = false;
        mMuxerStarted = false;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // For example, 1280×720 gives 0.25 × 25 × 921600 = 5,760,000 bits per second; the cast
        // truncates any fraction.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BPP * FRAME_RATE * mWidth * mHeight));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // The interval is in seconds, so a key frame comes about every 10 seconds.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec only allows createInputSurface after configure and before start.
        mSurface = mMediaCodec.createInputSurface();
        mMediaCodec.start();
        if (mListener != null) {
            try {
                // A listener failure is reported as error 101 instead of leaving prepare by
                // exception; the codec stays started either way.
                mListener.onPrepared(this);
            } catch (Exception e) {
                mListener.onError(101);
            }
        }
    }

    @Override
    protected void signalEndOfInputStream() {
        // With surface input there are no input buffers to queue an end-of-stream flag on, so the
        // codec is told directly.
        mMediaCodec.signalEndOfInputStream();
        mIsEOS = true;
    }

    @Override
    public void release() {
        super.release();
        // The surface is freed after the superclass release and nulled, so getInputSurface no
        // longer hands it out and a second release skips it.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }
}
