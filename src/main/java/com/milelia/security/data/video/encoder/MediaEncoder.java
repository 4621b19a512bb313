package com.milelia.security.data.video.encoder;

import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One track of a recording: a MediaCodec encoder whose output a drain thread writes into the
 * shared MediaMuxerWrapper. Subclasses create and start the codec in prepare(); frames are
 * announced with frameAvailableSoon(). The encoder registers itself with the muxer when made.
 */
public abstract class MediaEncoder implements Runnable {
    private static final String TAG = "MediaEncoder";
    protected static final int TIMEOUT_USEC = 10000;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);

        void onPaused(MediaEncoder encoder);

        void onResumed(MediaEncoder encoder);

        void onError(int error);
    }

    protected final Object mSync = new Object();
    protected volatile boolean mIsCapturing;
    protected volatile boolean mRequestStop;
    protected boolean mIsEOS;
    protected volatile boolean mIsPaused;
    protected boolean mMuxerStarted;
    protected int mTrackIndex;
    protected MediaCodec mMediaCodec;
    protected final MediaMuxerWrapper mMuxer;
    protected final MediaEncoderListener mListener;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private int mRequestDrain;
    private long prevOutputPTSUs;
    private long pausedUs;
    private long pauseStartNs;

    public MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        mMuxer = muxer;
        mListener = listener;
        muxer.addEncoder(this);
        synchronized (mSync) {
            new Thread(this, getClass().getSimpleName()).start();
            try {
                mSync.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    public abstract void prepare() throws IOException;

    /** Asks the drain thread to write what the codec has ready; false once stopping. */
    public boolean frameAvailableSoon() {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) return false;
            mRequestDrain++;
            mSync.notifyAll();
        }
        return true;
    }

    /** The drain thread: drains on request; on stop, ends the stream, drains it out and releases. */
    @Override
    public void run() {
        synchronized (mSync) {
            mRequestStop = false;
            mRequestDrain = 0;
            mSync.notify();
        }
        while (true) {
            boolean stop;
            boolean drain;
            synchronized (mSync) {
                stop = mRequestStop;
                drain = mRequestDrain > 0;
                if (drain) mRequestDrain--;
            }
            if (stop) {
                drain();
                signalEndOfInputStream();
                drain();
                release();
                break;
            }
            if (drain) {
                drain();
            } else {
                synchronized (mSync) {
                    try {
                        mSync.wait();
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }
        synchronized (mSync) {
            mRequestStop = true;
            mIsCapturing = false;
        }
    }

    public void startRecording() {
        synchronized (mSync) {
            mIsCapturing = true;
            mRequestStop = false;
            mSync.notifyAll();
        }
    }

    public void stopRecording() {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) return;
            mRequestStop = true;
            mSync.notifyAll();
        }
    }

    /** While paused nothing is written, and the paused time is left out of the timestamps. */
    public void pauseRecording() {
        synchronized (mSync) {
            if (!mIsCapturing || mIsPaused) return;
            pauseStartNs = System.nanoTime();
            mIsPaused = true;
        }
        if (mListener != null) mListener.onPaused(this);
    }

    public void resumeRecording() {
        synchronized (mSync) {
            if (!mIsPaused) return;
            pausedUs += (System.nanoTime() - pauseStartNs) / 1000;
            mIsPaused = false;
        }
        if (mListener != null) mListener.onResumed(this);
    }

    /** Stops the codec and leaves the muxer; runs on the drain thread after the end of stream. */
    public void release() {
        if (mListener != null) {
            try {
                mListener.onStopped(this);
            } catch (Exception e) {
                Log.e(TAG, "onStopped failed", e);
            }
        }
        mIsCapturing = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
                mMediaCodec.release();
            } catch (Exception e) {
                Log.e(TAG, "Releasing the codec failed", e);
            }
            mMediaCodec = null;
            mMuxer.stop();
        }
    }

    protected void signalEndOfInputStream() {
        encode(null, 0, getPTSUs());
    }

    /** Queues length bytes of buffer as one input; a null buffer or no length ends the stream. */
    protected void encode(ByteBuffer buffer, int length, long presentationTimeUs) {
        if (!mIsCapturing || mMediaCodec == null) return;
        while (mIsCapturing) {
            int index = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            if (index >= 0) {
                ByteBuffer input = mMediaCodec.getInputBuffer(index);
                input.clear();
                if (buffer != null) input.put(buffer);
                if (length <= 0) {
                    mIsEOS = true;
                    mMediaCodec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mMediaCodec.queueInputBuffer(index, 0, length, presentationTimeUs, 0);
                }
                break;
            }
        }
    }

    /** Writes the codec's output to the muxer; the first output format adds this encoder's track. */
    protected void drain() {
        if (mMediaCodec == null) return;
        int tries = 0;
        while (mIsCapturing) {
            int index = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // After the end of stream the codec gets about a second to hand out the rest.
                if (++tries > (mIsEOS ? 100 : 5)) break;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (mMuxerStarted) continue;
                mTrackIndex = mMuxer.addTrack(mMediaCodec.getOutputFormat());
                mMuxerStarted = true;
                mMuxer.start();
                mMuxer.awaitStart(this);
            } else if (index >= 0) {
                ByteBuffer output = mMediaCodec.getOutputBuffer(index);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The format change already handed the codec data to the muxer.
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0 && mMuxerStarted && !mIsPaused) {
                    tries = 0;
                    mBufferInfo.presentationTimeUs = getPTSUs();
                    mMuxer.writeSampleData(mTrackIndex, output, mBufferInfo);
                    prevOutputPTSUs = mBufferInfo.presentationTimeUs;
                }
                mMediaCodec.releaseOutputBuffer(index, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mIsCapturing = false;
                    break;
                }
            }
        }
    }

    /** Microseconds of recording time, without the paused spans, never going back. */
    protected long getPTSUs() {
        long result = System.nanoTime() / 1000L - pausedUs;
        return result < prevOutputPTSUs ? prevOutputPTSUs : result;
    }
}
