/*
 * Connects two SessionControllers to one session id under Robolectric: a transmitter given a
 * CameraCapturer and a Publisher built on it, and a receiver without a camera. Frames pushed into
 * the capturer reach the receiver's renderer, signals sent by one side change the other side's
 * LiveData values, and the receiver can record the incoming stream into the videos folder. The
 * receiver's UsageLimiter can also end its session. Tests drain or advance the main looper after
 * each step because connection and signal callbacks are delivered there.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.camera.CameraCapturer;

import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Publisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SessionPairingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A transmitter publishing its camera, as its screen builds it, and a receiver, both in one session. */
    private SessionController[] pair(String sessionId, long receiverDailyLimit) {
        SessionController transmitter = new SessionController(context, new UsageLimiter(context.getSharedPreferences(sessionId + "-t", 0), 3_600_000L, 36_000_000L));
        // The capturer is stored on the controller and also handed to the Publisher, so the tests
        // push frames into the same object that publishes them.
        transmitter.cameraCapturer = new CameraCapturer(context, Publisher.CameraCaptureResolution.LOW, Publisher.CameraCaptureFrameRate.FPS_30);
        transmitter.publisher = new Publisher.Builder(context).capturer(transmitter.cameraCapturer).build();
        // Only the receiver gets the per-test daily limit; the transmitter always has 3_600_000.
        SessionController receiver = new SessionController(context, new UsageLimiter(context.getSharedPreferences(sessionId + "-r", 0), receiverDailyLimit, 36_000_000L));
        // Different tokens with the same session id, so both sides join one session.
        transmitter.connect(sessionId, "t1");
        receiver.connect(sessionId, "t2");
        // Idling lets both sides' connection callbacks run before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return new SessionController[] {transmitter, receiver};
    }

    @Test
    public void frameAndSignalsCrossBetweenTransmitterAndReceiver() {
        SessionController[] sides = pair("pair-session", 3_600_000L);
        SessionController transmitter = sides[0];
        SessionController receiver = sides[1];
        // Both sides report state 2 once paired.
        assertEquals(2, (int) receiver.sessionState.getValue());
        assertEquals(2, (int) transmitter.sessionState.getValue());

        // One 4x2 camera image: Y 0..7, U 100 and 101, V 120 and 121.
        transmitter.cameraCapturer.provideBufferFramePlanar(ByteBuffer.wrap(new byte[] {0, 1, 2, 3, 4, 5, 6, 7}),
                ByteBuffer.wrap(new byte[] {100, 101}), ByteBuffer.wrap(new byte[] {120, 121}),
                1, 4, 1, 2, 1, 2, 4, 2, 0, false);
        // The receiver's renderer holds the frame in one buffer with Y first, then U, then V:
        // index 7 is the last Y byte, 9 the second U byte and 11 the second V byte.
        BaseVideoRenderer.Frame frame = receiver.localRenderer.frameRenderer.frame;
        assertNotNull(frame);
        assertEquals(4, frame.getWidth());
        assertEquals(7, frame.getBuffer().get(7));
        assertEquals(101, frame.getBuffer().get(9));
        assertEquals(121, frame.getBuffer().get(11));

        receiver.session.sendSignal("zoom_value", "2.0");
        receiver.session.sendSignal("flashlight_value", "1.0");
        shadowOf(Looper.getMainLooper()).idle();
        // The transmitter applies the received zoom both to its LiveData and to its capturer.
        assertEquals(2.0f, transmitter.zoomValue.getValue(), 0f);
        assertEquals(2.0f, transmitter.cameraCapturer.zoom, 0f);
        assertEquals(1.0f, transmitter.flashlightValue.getValue(), 0f);
        // A side does not act on its own signals.
        assertEquals(0.0f, receiver.flashlightValue.getValue(), 0f);

        receiver.closeSession();
        transmitter.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivedStreamIsRecordedToAFile() {
        // Robolectric's encoder passes each frame through; its muxer writes the samples to the file.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        SessionController[] sides = pair("record-session", 3_600_000L);
        SessionController receiver = sides[1];
        // Three blank 4x2 frames are pushed between start and stop, so the recording has samples
        // to write.
        receiver.startRecording();
        for (int i = 0; i < 3; i++) {
            sides[0].cameraCapturer.provideBufferFramePlanar(ByteBuffer.wrap(new byte[8]), ByteBuffer.wrap(new byte[2]),
                    ByteBuffer.wrap(new byte[2]), 1, 4, 1, 2, 1, 2, 4, 2, 0, false);
        }
        receiver.stopRecording();

        // After stopRecording, the recording state is 5 and the file has content.
        assertEquals(5, (int) receiver.recordingState.getValue());
        assertTrue(receiver.recordingFile.length() > 0);
        // In the videos folder, where the gallery lists it.
        assertEquals(app.recorder.jobs.MediaFolders.videos(RuntimeEnvironment.getApplication()),
                receiver.recordingFile.getParentFile());
        receiver.closeSession();
        sides[0].closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void usageLimitEndsTheSessionAndStaysInForce() {
        // The receiver may use only 2000 ms.
        SessionController[] sides = pair("limit-session", 2000L);
        SessionController transmitter = sides[0];
        SessionController receiver = sides[1];
        // Advancing the main looper's clock by 3 s carries the receiver past its limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, (int) receiver.sessionState.getValue());
        assertNull(receiver.session);
        // The stored usage is exactly the 2000 ms limit, not the 3 s that passed.
        assertEquals(2000L, context.getSharedPreferences("limit-session-r", 0).getLong("daily_usage_time", 0L));
        // The transmitter ends in state 4 after the receiver is cut off.
        assertEquals(4, (int) transmitter.sessionState.getValue());

        // Connecting again reads the same preferences file, so the used-up limit still refuses a
        // session.
        receiver.connect("limit-session", "t3");
        assertEquals(1, (int) receiver.sessionState.getValue());
        assertNull(receiver.session);
        transmitter.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
