/*
 * Turns mono 16-bit PCM from a CaptureSource into AAC through MediaCodec. prepare picks an
 * encoder, configures it and starts it, then tells the listener. startRecording starts a handler
 * thread, allocates a one-frame byte accumulator and posts a task to that thread.
 * startAudioCapture starts the source with a listener that hands each sample block to onAudioData,
 * which packs the samples into frames and encodes each full frame with a timestamp. release stops
 * the thread and drops the source.
 */
package com.milelia.security.data.video.encoder;

import app.tasks.TaskRunnable;
import app.util.CommonUtils;

import capture.AudioCaptureState;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.source.CaptureSource;
import capture.AudioListener;

/**
 * Encodes mono 16-bit PCM from a CaptureSource as AAC. It fills frames of SAMPLES_PER_FRAME samples
 * and feeds them to the codec.
 */
public class MediaAudioEncoder extends MediaEncoder {
    private static final String TAG = "MediaAudioEncoder";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int BIT_RATE = 64000;
    public static final int SAMPLES_PER_FRAME = 1024;
    private final Context mContext;
    private ByteBuffer mBufferAccumulator;
    private CaptureSource mAudioSource;
    private HandlerThread audioHandlerThread;
    private Handler audioHandler;

    public MediaAudioEncoder(Context context, MediaMuxerWrapper muxer, MediaEncoder.MediaEncoderListener listener, CaptureSource audioSource) {
        super(muxer, listener);
        mContext = context;
        mAudioSource = audioSource;
    }

    public static void runStartRecording(MediaAudioEncoder encoder) {
        encoder.startAudioCapture();
    }

    // Feeds captured samples into the frame accumulator and encodes every full frame
    private void onAudioData(short[] audioSamples, app.format.AudioFormat audioSettings) {
        // Samples arriving before capture starts, after a stop request or after end of stream are
        // dropped.
        if (mIsCapturing && !mRequestStop && !mIsEOS) {
            ByteBuffer byteBuffer = shortArrayToByteBuffer(audioSamples);
            while (byteBuffer.hasRemaining()) {
                // Bytes are copied one at a time; when the accumulator is full, that pass encodes
                // and clears it without consuming a byte. With 1500 samples (3000 bytes), 2048
                // bytes fill one frame, it is encoded, and the last 952 bytes wait for the next
                // call.
                if (mBufferAccumulator.hasRemaining()) {
                    mBufferAccumulator.put(byteBuffer.get());
                } else {
                    ((Buffer) mBufferAccumulator).flip();
                    encode(mBufferAccumulator, mBufferAccumulator.limit(), getPTSUs());
                    frameAvailableSoon();
                    ((Buffer) mBufferAccumulator).clear();
                }
            }
            // Encodes a frame completed by the last byte of this block at once, as with exactly
            // 1024 samples, instead of waiting for the next callback.
            if (!mBufferAccumulator.hasRemaining()) {
                ((Buffer) mBufferAccumulator).flip();
                encode(mBufferAccumulator, mBufferAccumulator.limit(), getPTSUs());
                frameAvailableSoon();
                ((Buffer) mBufferAccumulator).clear();
            }
        }
    }

    private void startAudioCapture() {
        CaptureSource audioSource = mAudioSource;
        app.format.AudioFormat audioSettings = new app.format.AudioFormat(CommonUtils.getOutputSampleRate(mContext));
        // Samples arrive on the source's callback and go straight to onAudioData, so
        // startRecording must already have allocated the accumulator.
        AudioListener listener = (audioSamples, format) -> onAudioData(audioSamples, format);
        ((AudioCaptureState) audioSource).start(null, audioSettings, listener);
    }

    private static MediaCodecInfo selectAudioCodec(final String mimeType) {
        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            final String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                // Returns the first encoder that lists the MIME type, ignoring case; null when
                // none does.
                if (types[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    private ByteBuffer shortArrayToByteBuffer(short[] samples) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(samples.length * 2);
        // The order is set before asShortBuffer because the view takes the buffer's byte order
        // when it is created.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.asShortBuffer().put(samples);
        ((Buffer) buffer).position(samples.length * 2);
        ((Buffer) buffer).flip();
        return buffer;
    }

    @Override
    public void prepare() throws IOException {
        mTrackIndex = -1;
        mIsEOS = false;
        mMuxerStarted = false;
        final MediaCodecInfo audioCodecInfo = selectAudioCodec(MIME_TYPE);
        if (audioCodecInfo == null) {
            // With no AAC encoder, the method returns without a codec and without notifying the
            // listener.
            return;
        }

        final MediaFormat audioFormat = MediaFormat.createAudioFormat(MIME_TYPE,
                CommonUtils.getOutputSampleRate(mContext), 1);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // The mono mask and a channel count of 1 match the single-channel input.
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();

        MediaEncoder.MediaEncoderListener listener = mListener;
        if (listener != null) {
            try {
                listener.onPrepared(this);
            } catch (final Exception e) {
                mListener.onError(101);
            }
        }
    }

    @Override
    public void release() {
        if (audioHandlerThread != null) {
            // quitSafely lets messages already due on the audio thread run before its looper
            // stops.
            audioHandlerThread.quitSafely();
            audioHandlerThread = null;
            audioHandler = null;
        }
        mAudioSource = null;
        super.release();
    }

    @Override
    public void startRecording() {
        // Base start-up runs before the thread and accumulator exist.
        super.startRecording();
        audioHandlerThread = new HandlerThread("AudioHandlerThread");
        audioHandlerThread.start();
        audioHandler = new Handler(audioHandlerThread.getLooper());
        // 1024 samples at 2 bytes each give a 2048-byte frame, in the same byte order as the
        // converted samples.
        mBufferAccumulator = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
        mBufferAccumulator.order(ByteOrder.LITTLE_ENDIAN);
        audioHandler.post(new TaskRunnable(16, this));
    }
}
