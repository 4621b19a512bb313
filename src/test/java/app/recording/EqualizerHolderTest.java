/*
 * Wires a capture chain by hand and watches what reaches any AudioTrack through a Robolectric data
 * listener: EngineCallback feeds AudioHolder, whose EqualizerListener callback passes blocks to
 * EqualizerHolder. The stub recorder only counts pauseRecorder calls. The holder's state field
 * gates playback, stop pauses both playback and the recorder, and stopAll releases the holder and
 * detaches it from the engine.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.AudioTrack;

import app.concurrent.WorkerPool;
import app.dectone.DectoneProcessor;
import app.dictaphone.DictaphoneState;
import app.format.AudioFormat;
import app.holder.AudioHolder;

import com.it4you.petralex.Petralex2Bridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import recording.EngineCallback;
import recording.StatefulRecorder;
import recording.RecorderState;
import session.EqualizerListener;

/** The hearing-aid session plays the captured blocks only while in PLAYBACK, pauses and shuts down. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerHolderTest {
    /**
     * Every byte array written to any AudioTrack, in order.
     */
    private final List<byte[]> played = new ArrayList<>();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener =
            (AudioTrack track, byte[] data, android.media.AudioFormat format) -> played.add(data);
    /**
     * Counts the pauseRecorder calls made on the stub recorder.
     */
    private int pauses;

    @After
    public void tearDown() {
        // The listener is static in ShadowAudioTrack; removing it keeps later tests from appending
        // to this list.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    @Test
    public void capturedBlocksArePlayedOnlyDuringPlayback() {
        // The hearing-aid engine is one per process: one that an earlier test left running would
        // play into the same listener.
        Petralex2Bridge.INSTANCE.nativeRelease();
        ShadowAudioTrack.addAudioDataListener(listener);
        StatefulRecorder recorder = new StatefulRecorder() {
            public RecorderState getState() { return RecorderState.IDLE; }
            public boolean pauseRecorder() { pauses++; return true; }
            public boolean resumeRecorder() { return true; }
            public boolean routeRecordToFile() { return false; }
            public void saveRecord() { }
            public void setRecordName(String withName) { }
            public boolean stopRecorder() { return false; }
        };
        AudioFormat format = new AudioFormat(44_100);
        AudioHolder engine = new AudioHolder(format, new app.source.CaptureSource() { }, recorder);
        EqualizerHolder holder = new EqualizerHolder(new WorkerPool(1), engine, new DectoneProcessor());
        // Links the engine's output back to the holder, closing the loop that capture.onAudioChunk
        // enters.
        engine.setCallback(new EqualizerListener(holder));
        EngineCallback capture = new EngineCallback(engine);
        short[] block = new short[256];
        block[0] = 1000;

        // A fresh holder is not in PLAYBACK, so this chunk is captured but nothing is played.
        capture.onAudioChunk(block, format);
        assertEquals(0, played.size());

        holder.state = DictaphoneState.PLAYBACK;
        capture.onAudioChunk(block, format);
        assertEquals(1, played.size());
        // 256 shorts become 512 bytes, and the first sample, 1000 (0x03E8), arrives low byte first
        // as 0xE8, then 0x03.
        assertEquals(512, played.get(0).length);
        assertEquals((byte) 0xE8, played.get(0)[0]);
        assertEquals((byte) 0x03, played.get(0)[1]);

        // stop moves the holder to PLAYBACK_PAUSED and pauses the recorder once; chunks after that
        // are no longer played.
        holder.stop();
        assertEquals(DictaphoneState.PLAYBACK_PAUSED, holder.state);
        assertEquals(1, pauses);
        capture.onAudioChunk(block, format);
        assertEquals(1, played.size());

        // stopAll releases the holder and clears the engine's listener.
        holder.stopAll();
        assertEquals(DictaphoneState.RELEASED, holder.state);
        assertNull(engine.listener);
    }
}
