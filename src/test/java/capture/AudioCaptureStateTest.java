/*
 * Runs AudioCaptureState against a scripted recorder and checks what its listener receives. The
 * fake source numbers each read in its first sample and shortens every even-numbered read, so a
 * block's first value shows which reads got through.
 */
package capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;

import app.format.AudioFormat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** The microphone loop (DispatchRunnable kind 2) hands only full 256-sample blocks to the listeners and ends with the recorder stopped. */
@RunWith(RobolectricTestRunner.class)
public class AudioCaptureStateTest {

    @Test
    public void fullBlocksReachTheListenerAShortReadIsDroppedAndStoppingEndsTheLoop() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int n = reads.incrementAndGet();
                // The read number goes into the first sample, so odd values mark full reads and
                // even values mark the short reads that must be dropped.
                data[offset] = (short) n;
                LockSupport.parkNanos(2_000_000L);
                // Every second read comes back short.
                return n % 2 == 0 ? size / 2 : size;
            }
        });
        // Copy-on-write because the listener runs on the capture thread while this thread reads
        // the list.
        List<short[]> blocks = new CopyOnWriteArrayList<>();
        AudioCaptureState microphone = new AudioCaptureState();

        assertTrue(microphone.start(null, new AudioFormat(44_100), (samples, format) -> blocks.add(samples)));
        // Polls up to 200 × 10 ms, two seconds, until three blocks have arrived.
        for (int i = 0; i < 200 && blocks.size() < 3; i++) Thread.sleep(10);
        microphone.isCapturing = false;
        // After the flag is cleared, waits up to two seconds for the loop to stop the recorder.
        for (int i = 0; i < 200 && microphone.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING; i++) Thread.sleep(10);

        assertEquals(AudioRecord.RECORDSTATE_STOPPED, microphone.audioRecord.getRecordingState());
        assertTrue(blocks.size() >= 3);
        for (short[] block : blocks) {
            assertEquals(256, block.length);
            assertEquals(1, block[0] % 2);
        }
        // The first two blocks are different arrays, so the listener never gets one buffer reused
        // by the next read.
        assertTrue(blocks.get(0) != blocks.get(1));
    }
}
