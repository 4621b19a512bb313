/*
 * Records short clips through MediaMuxerWrapper with Robolectric's pass-through codecs, then reads
 * the resulting file byte for byte. Each shadow codec copies its input to its output, so the file
 * holds exactly the bytes the test fed in: the video frame, plus the microphone's samples when an
 * AAC codec is listed. The listener logs each callback in order and releases one permit per stop,
 * so a test waits for as many stops as it made encoders before reading the file.
 */
package com.milelia.security.data.video.encoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Environment;

import capture.AudioCaptureState;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MediaVideoEncoderTest {

    /**
     * Callbacks come from the encoders' own threads, so the list must be safe to read while they
     * append to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Starts with no permits. Each onStopped adds one, so tryAcquire(n) waits for n encoders to
     * finish.
     */
    private final Semaphore stopped = new Semaphore(0);
    private final MediaEncoder.MediaEncoderListener listener = new MediaEncoder.MediaEncoderListener() {
        public void onPrepared(MediaEncoder encoder) { events.add("prepared"); }
        public void onStopped(MediaEncoder encoder) { events.add("stopped"); stopped.release(); }
        public void onPaused(MediaEncoder encoder) { events.add("paused"); }
        public void onResumed(MediaEncoder encoder) { events.add("resumed"); }
        public void onError(int error) { events.add("error " + error); }
    };
    private File file;
    private MediaMuxerWrapper muxer;
    private MediaVideoEncoder encoder;

    private void prepareMuxer() throws Exception {
        // The shadow's H.264 encoder hands each input on as its output.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        muxer = new MediaMuxerWrapper(file.getPath());
        encoder = new MediaVideoEncoder(muxer, listener, 480, 640);
    }

    /** No GPU here: the test puts the drawn frame into the codec, then notifies as FrameRenderer does. */
    private void drawFrame(byte[] frame) throws Exception {
        MediaCodec codec = encoder.mMediaCodec;
        // Waits up to 100 ms for a free input buffer; the timeout is given in microseconds.
        int index = codec.dequeueInputBuffer(100_000);
        ByteBuffer input = codec.getInputBuffer(index);
        input.put(frame);
        // Queued with presentation time 0 and no flags, since only the bytes matter to the
        // assertions.
        codec.queueInputBuffer(index, 0, frame.length, 0, 0);
        WebRtcMediaVideoEncoder.notifyFrameAvailable(encoder);
        // Drained once the encoder's thread waits for the next request again.
        Thread.sleep(50);
        // Every thread is scanned, but only one named MediaVideoEncoder is waited on, for up to
        // 500 × 10 ms, five seconds each.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (int i = 0; thread.getName().equals("MediaVideoEncoder") && thread.getState() != Thread.State.WAITING && i < 500; i++) Thread.sleep(10);
        }
    }

    @Test
    public void aRecordingWritesTheDrawnFramesAndTheMicrophoneSoundToTheMp4File() throws Exception {
        // An AAC encoder that the shadow lists, handing each input on as its output; a microphone
        // that gives a block of samples every 5 ms.
        MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        // Listing an AAC encoder lets the audio encoder find one. The test without AAC leaves this
        // out.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build());
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 0x0707);
                LockSupport.parkNanos(5_000_000L);
                return size;
            }
        });
        AudioCaptureState microphone = new AudioCaptureState();
        prepareMuxer();
        // The audio encoder attaches itself to the muxer, so no reference to it is kept here.
        new MediaAudioEncoder(RuntimeEnvironment.getApplication(), muxer, listener, microphone);
        muxer.prepare();
        muxer.startRecording();
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8};
        drawFrame(frame);
        muxer.stopRecording();

        assertTrue(stopped.tryAcquire(2, 5, TimeUnit.SECONDS));
        // Clears the flag that keeps the microphone loop reading.
        microphone.isCapturing = false;
        assertEquals(List.of("prepared", "prepared"), events.subList(0, 2));
        // Each AAC chunk is 1024 mono 16-bit samples, 2048 bytes, so once the 8 frame bytes are
        // removed the rest divides by 2048. For example, 8 + 4096 bytes for two chunks passes,
        // while 8 + 3000 would not.
        byte[] written = Files.readAllBytes(file.toPath());
        // The frame, then whole 1024-sample AAC frames of the microphone's samples.
        assertEquals(0, (written.length - frame.length) % 2048);
        assertTrue(written.length > frame.length);
        // ISO-8859-1 maps each byte to one char, so contains() searches for the frame's bytes
        // anywhere in the file.
        assertTrue(new String(written, StandardCharsets.ISO_8859_1).contains(new String(frame, StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void withoutAnAacEncoderTheVideoIsStillRecorded() throws Exception {
        prepareMuxer();
        new MediaAudioEncoder(RuntimeEnvironment.getApplication(), muxer, listener, new AudioCaptureState());
        muxer.prepare();
        muxer.startRecording();
        byte[] frame = {4, 5, 6};
        drawFrame(frame);
        muxer.stopRecording();

        // Both stops still arrive without an AAC codec, and the file holds the video frame and
        // nothing else.
        assertTrue(stopped.tryAcquire(2, 5, TimeUnit.SECONDS));
        assertArrayEquals(frame, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void framesDrawnWhilePausedAreLeftOut() throws Exception {
        prepareMuxer();
        muxer.prepare();
        muxer.startRecording();
        // Paused before any frame is drawn, so the next frame must not reach the file.
        muxer.pauseRecording();
        drawFrame(new byte[] {9, 9, 9});
        muxer.resumeRecording();
        byte[] frame = {1, 2, 3};
        drawFrame(frame);
        muxer.stopRecording();

        assertTrue(stopped.tryAcquire(5, TimeUnit.SECONDS));
        // Only the video encoder exists here, so there is one permit and exactly these four
        // events.
        assertEquals(List.of("prepared", "paused", "resumed", "stopped"), events);
        assertArrayEquals(frame, Files.readAllBytes(file.toPath()));
    }
}
