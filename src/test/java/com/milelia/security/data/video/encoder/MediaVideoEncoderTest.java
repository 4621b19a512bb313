package com.milelia.security.data.video.encoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaCodec;
import android.os.Environment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

// The plain Application while com.milelia.App is not in the build yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaVideoEncoderTest {

    private final List<String> events = new ArrayList<>();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final MediaEncoder.MediaEncoderListener listener = new MediaEncoder.MediaEncoderListener() {
        public void onPrepared(MediaEncoder encoder) { events.add("prepared"); }
        public void onStopped(MediaEncoder encoder) { events.add("stopped"); stopped.countDown(); }
        public void onPaused(MediaEncoder encoder) { events.add("paused"); }
        public void onResumed(MediaEncoder encoder) { events.add("resumed"); }
        public void onError(int error) { events.add("error " + error); }
    };
    private File file;
    private MediaMuxerWrapper muxer;
    private MediaVideoEncoder encoder;

    private void startRecording() throws Exception {
        // The shadow's H.264 encoder hands each input on as its output.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        muxer = new MediaMuxerWrapper(file.getPath());
        encoder = new MediaVideoEncoder(muxer, listener, 480, 640);
        muxer.prepare();
        muxer.startRecording();
    }

    /** No GPU here: the test puts the drawn frame into the codec, then notifies as FrameRenderer does. */
    private void drawFrame(byte[] frame) throws Exception {
        MediaCodec codec = encoder.mMediaCodec;
        int index = codec.dequeueInputBuffer(100_000);
        ByteBuffer input = codec.getInputBuffer(index);
        input.put(frame);
        codec.queueInputBuffer(index, 0, frame.length, 0, 0);
        WebRtcMediaVideoEncoder.notifyFrameAvailable(encoder);
        Thread.sleep(300);
    }

    @Test
    public void framesDrawnWhileRecordingEndUpInTheMp4File() throws Exception {
        startRecording();
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8};
        drawFrame(frame);
        muxer.stopRecording();

        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("prepared", "stopped"), events);
        assertArrayEquals(frame, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void framesDrawnWhilePausedAreLeftOut() throws Exception {
        startRecording();
        muxer.pauseRecording();
        drawFrame(new byte[] {9, 9, 9});
        muxer.resumeRecording();
        byte[] frame = {1, 2, 3};
        drawFrame(frame);
        muxer.stopRecording();

        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("prepared", "paused", "resumed", "stopped"), events);
        assertArrayEquals(frame, Files.readAllBytes(file.toPath()));
    }
}
