/*
 * Owns one MediaMuxer writing an MPEG-4 file at the given path and coordinates the video and audio
 * encoders that feed it. Encoders register through addEncoder, and prepare() then counts only
 * those that got a codec. Each encoder adds its track with addTrack and then calls start(); the
 * muxer starts on the call that reaches that count, and encoders may block in awaitStart until
 * then. Samples written before that are dropped. On release each encoder calls stop(), and the
 * last one stops and releases the muxer. The counts and mIsStarted are shared between encoder
 * threads and guarded by the instance lock.
 */
package com.milelia.security.data.video.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MP4 file written by a video and an audio encoder: the muxer starts once every encoder has
 * added its track, and is stopped and released when the last encoder leaves.
 */
public class MediaMuxerWrapper {
    private static final String TAG = "MediaMuxerWrapper";
    private final String mOutputPath;
    private final MediaMuxer mMediaMuxer;
    private MediaEncoder mVideoEncoder;
    private MediaEncoder mAudioEncoder;
    private int mEncoderCount;
    private int mStartedCount;
    private int mStoppedCount;
    private boolean mIsStarted;

    public MediaMuxerWrapper(String path) throws IOException {
        mOutputPath = path;
        mMediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    /** An encoder that finds no codec (no AAC encoder, say) records nothing and is not waited for. */
    public void prepare() throws IOException {
        if (mVideoEncoder != null) mVideoEncoder.prepare();
        if (mAudioEncoder != null) mAudioEncoder.prepare();
        synchronized (this) {
            // Recounts after both prepares so that an encoder whose codec stayed null is not
            // waited for in start() or stop(): with a working video codec and no audio codec the
            // count is 1, so the first start() call starts the file.
            mEncoderCount = (mVideoEncoder != null && mVideoEncoder.mMediaCodec != null ? 1 : 0)
                    + (mAudioEncoder != null && mAudioEncoder.mMediaCodec != null ? 1 : 0);
            // With no working encoder nobody will call stop(), so the muxer is released here.
            if (mEncoderCount == 0) mMediaMuxer.release();
        }
    }

    public void startRecording() {
        if (mVideoEncoder != null) mVideoEncoder.startRecording();
        if (mAudioEncoder != null) mAudioEncoder.startRecording();
    }

    public void stopRecording() {
        if (mVideoEncoder != null) mVideoEncoder.stopRecording();
        if (mAudioEncoder != null) mAudioEncoder.stopRecording();
    }

    public void pauseRecording() {
        if (mVideoEncoder != null) mVideoEncoder.pauseRecording();
        if (mAudioEncoder != null) mAudioEncoder.pauseRecording();
    }

    public void resumeRecording() {
        if (mVideoEncoder != null) mVideoEncoder.resumeRecording();
        if (mAudioEncoder != null) mAudioEncoder.resumeRecording();
    }

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    void addEncoder(MediaEncoder encoder) {
        // MediaVideoEncoder extends WebRtcMediaVideoEncoder and lands in the video slot; any other
        // encoder takes the audio slot, and a second encoder of the same kind replaces the first.
        if (encoder instanceof WebRtcMediaVideoEncoder) {
            mVideoEncoder = encoder;
        } else {
            mAudioEncoder = encoder;
        }
        mEncoderCount = (mVideoEncoder != null ? 1 : 0) + (mAudioEncoder != null ? 1 : 0);
    }

    /** Called by each encoder once its track is added; true when all are in and the file runs. */
    synchronized boolean start() {
        mStartedCount++;
        if (mStartedCount == mEncoderCount) {
            mMediaMuxer.start();
            mIsStarted = true;
            // Wakes encoders blocked in awaitStart so they can begin writing samples.
            notifyAll();
        }
        return mIsStarted;
    }

    /** Waits for the other encoders' tracks while the encoder is still recording. */
    synchronized void awaitStart(MediaEncoder encoder) {
        while (!mIsStarted && encoder.mIsCapturing && !encoder.mRequestStop) {
            try {
                // The wait is timed so the loop rechecks the encoder's mIsCapturing and
                // mRequestStop flags even without a notifyAll; an interrupt ends the wait early,
                // possibly before the muxer has started.
                wait(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Called once by each encoder with a codec on release; the last one closes the file. */
    synchronized void stop() {
        mStoppedCount++;
        // Earlier callers only count; the close waits for the last encoder that has a codec.
        if (mStoppedCount < mEncoderCount) return;
        try {
            // MediaMuxer.stop is only valid after start, so a file whose muxer never started is
            // only released.
            if (mIsStarted) mMediaMuxer.stop();
            mMediaMuxer.release();
        } catch (RuntimeException e) {
            // A failure while closing is logged rather than thrown, so the calling encoder's
            // release still runs to its end.
            Log.e(TAG, "Closing " + mOutputPath + " failed", e);
        }
        mIsStarted = false;
    }

    synchronized int addTrack(MediaFormat format) {
        // MediaMuxer accepts tracks only before start().
        if (mIsStarted) throw new IllegalStateException("muxer already started");
        return mMediaMuxer.addTrack(format);
    }

    synchronized void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        // Until every encoder has started, samples are dropped without error.
        if (mIsStarted) mMediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    }
}
