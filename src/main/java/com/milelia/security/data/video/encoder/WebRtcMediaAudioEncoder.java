/*
 * Encodes PCM samples delivered by a CallAudioTap into AAC for a muxer wrapper. The 16-bit samples
 * are converted to little-endian bytes, gathered into fixed frames of 1024 samples and passed to
 * the inherited encode step. prepare configures the codec, startRecording creates the accumulator
 * and a handler thread, attachAudioListener hooks a callback onto the tap, and release detaches
 * it.
 */
package com.milelia.security.data.video.encoder;

import app.permission.PermissionCallback;
import app.tasks.TaskRunnable;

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
import java.nio.ShortBuffer;

import app.audio.device.CallAudioTap;

public class WebRtcMediaAudioEncoder extends MediaEncoder {


    /**
     * One frame is 1024 samples of 16-bit PCM, so each encode call receives 2048 bytes.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    private final Context mContext;
    private static final String TAG = "WebRtcMediaAudioEncoderTAG";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int BIT_RATE = 64000;

    private final CallAudioTap mAudioDevice;
    private ByteBuffer mBufferAccumulator;

    private HandlerThread audioHandlerThread;
    private Handler audioHandler;

    public WebRtcMediaAudioEncoder(Context context,
                                   MediaMuxerWrapper mediaMuxerWrapper,
                                   MediaEncoderListener listener, CallAudioTap audioDevice) {
        super(mediaMuxerWrapper, listener);
        mContext = context;
        mAudioDevice = audioDevice;
    }

    // Entry points invoked by the callback and task classes
    public static void dispatchSamplesCaptured(WebRtcMediaAudioEncoder encoder, short[] pcmData) {
        encoder.onSamplesCaptured(pcmData);
    }

    public static void dispatchAttachAudioListener(WebRtcMediaAudioEncoder encoder) {
        encoder.attachAudioListener();
    }

    /**
     * The accumulator allocated in startRecording must exist before samples arrive. When it fills,
     * it is flipped, encoded with the current timestamp and cleared; leftover bytes carry over to
     * the next call. For example, 1500 samples are 3000 bytes: one 2048-byte frame is encoded and
     * 952 bytes wait.
     */
    private void onSamplesCaptured(short[] pcmData) {
        if (mIsCapturing && !mRequestStop && !mIsEOS && !mIsPaused) {
            final ByteBuffer buffer = shortArrayToByteBuffer(pcmData);
            // When the accumulator is full, this iteration encodes without reading a byte, so the
            // loop picks up the same byte next time.
            while (buffer.hasRemaining()) {
                if (mBufferAccumulator.hasRemaining()) {
                    mBufferAccumulator.put(buffer.get());
                } else {
                    ((Buffer) mBufferAccumulator).flip();
                    encode(mBufferAccumulator, mBufferAccumulator.limit(), getPTSUs());
                    frameAvailableSoon();
                    ((Buffer) mBufferAccumulator).clear();
                }
            }
            // Covers input that ends exactly on a frame boundary, such as 1024 samples, so the
            // full frame is encoded now.
            if (!mBufferAccumulator.hasRemaining()) {
                ((Buffer) mBufferAccumulator).flip();
                encode(mBufferAccumulator, mBufferAccumulator.limit(), getPTSUs());
                frameAvailableSoon();
                ((Buffer) mBufferAccumulator).clear();
            }
        }
    }

    private void attachAudioListener() {
        mAudioDevice.samplesListener = new PermissionCallback(15, WebRtcMediaAudioEncoder.this);
    }



    /**
     * Returns the first encoder whose supported types match the MIME type, ignoring case, or null
     * if none matches.
     */
    private static MediaCodecInfo selectAudioCodec(final String mimeType) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Writing through the short view leaves the byte buffer's position at 0. Setting it to
     * length*2 and then flipping makes the limit equal to the byte count.
     */
    private ByteBuffer shortArrayToByteBuffer(short[] shortArray){
        ByteBuffer buffer = ByteBuffer.allocateDirect(shortArray.length * 2); // 2 bytes per sample
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        shortBuffer.put(shortArray);
        ((Buffer) buffer).position(shortArray.length * 2); // Set position to the end of the data
        ((Buffer) buffer).flip(); // Prepare the buffer for reading mode
        return buffer;
    }

    /**
     * Expects interleaved left/right samples, so the length must be even. The sum is computed in
     * int, so 30000 + 30000 = 60000 does not overflow before halving to 30000.
     */
    public short[] convertStereoToMonoWithSameSize(short[] stereoPcmData) {
        short[] monoPcmData = new short[stereoPcmData.length];
        for (int i = 0; i < stereoPcmData.length; i+= 2) {
            short left = stereoPcmData[i];
            short right = stereoPcmData[i + 1];
            short mono = (short) ((left + right) / 2);

            // For simplicity, fill both channels with the mono value
            monoPcmData[i] = mono;
            monoPcmData[i + 1] = mono;
        }
        return monoPcmData;
    }


    @Override
    public void prepare() throws IOException {

        // Reset before the codec lookup, so an encoder prepared again starts with no track and no
        // end-of-stream.
        mTrackIndex = -1;
        mIsEOS = false;
        mMuxerStarted = false;

        final MediaCodecInfo audioCodecInfo = selectAudioCodec(MIME_TYPE);
        // If no encoder matches, this returns without a codec and without notifying the listener.
        if (audioCodecInfo == null) {
            return;
        }

        // AAC LC at 44100 Hz, one channel, 64000 bit/s.
        final MediaFormat audioFormat = MediaFormat.createAudioFormat(MIME_TYPE, 44100, 1);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);

        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();

        if (mListener != null) {
            try {
                mListener.onPrepared(this);
            } catch (final Exception e) {
                // Any exception thrown by onPrepared is reported as error 101 instead of
                // propagating.
                mListener.onError(101);
            }
        }
    }

    @Override
    public void release() {
        // Detaching first stops the tap from delivering samples while the thread and superclass
        // shut down.
        mAudioDevice.samplesListener = null;
        if (audioHandlerThread != null) {
            // quitSafely lets messages already due on the audio thread run before the looper
            // stops.
            audioHandlerThread.quitSafely();
            audioHandlerThread = null;
            audioHandler = null;
        }
        super.release();
    }

    @Override
    public void startRecording(){
        super.startRecording();
        audioHandlerThread = new HandlerThread("AudioHandlerThread");
        audioHandlerThread.start();
        audioHandler = new Handler(audioHandlerThread.getLooper());
        // Sized for one frame, 1024 samples × 2 bytes = 2048 bytes, in the same byte order as the
        // converted samples.
        mBufferAccumulator = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
        mBufferAccumulator.order(ByteOrder.LITTLE_ENDIAN);
        audioHandler.post(new TaskRunnable(17, this));
    }
}
