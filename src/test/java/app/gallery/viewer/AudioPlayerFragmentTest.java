/*
 * Opens the gallery's audio page for one record file through GalleryScreens and checks playback,
 * seeking, the handling of an unreadable file, and the redraw of the waveform from Visualizer
 * captures. ShadowMediaPlayer is given either a 10-second duration or an IOException for the
 * file's path before the page opens. A custom Visualizer shadow returns fixed capture limits, and
 * the waveform test feeds captures through a VisualizerSource whose data can be swapped between
 * triggers.
 */
package app.gallery.viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.widget.SeekBar;

import app.recorder.jobs.MediaFolders;

import com.milelia.security.presentation.gallery.GalleryScreens;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayerFragmentTest.DeviceVisualizer.class)
public class AudioPlayerFragmentTest {

    // Robolectric's Visualizer lacks the device's capture limits
    @Implements(Visualizer.class)
    public static class DeviceVisualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // A fixed capture-size range of 128 to 1024 bytes, which the page's Visualizer setup
            // gets when it asks.
            return new int[] {128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // A fixed maximum capture rate, given in the same way.
            return 20_000;
        }
    }

    /** The audio page of a 10-second recording, as a tap in the gallery's records tab opens it. */
    private static AudioPlayerFragment openPage() throws Exception {
        return openPage(null);
    }

    /** The same page, of a record whose reading fails with the given error when there is one. */
    private static AudioPlayerFragment openPage(IOException failure) throws Exception {
        File record = new File(MediaFolders.records(RuntimeEnvironment.getApplication()), "Local2026.m4a");
        record.getParentFile().mkdirs();
        // An empty file is enough, because the shadow player answers from the media info or
        // exception registered for its path, not from the file's contents.
        record.createNewFile();
        if (failure != null) {
            ShadowMediaPlayer.addException(DataSource.toDataSource(record.getAbsolutePath()), failure);
        } else {
            // 10,000 ms of duration and no preparation delay, so the page is prepared as soon as
            // it opens.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        }
        // Opens the gallery, taps the item at index 0 in section 0, and returns the page at index
        // 0 of the pager it opens.
        return (AudioPlayerFragment) GalleryScreens.page(GalleryScreens.tap(GalleryScreens.open(), 0, 0), 0);
    }

    @Test
    public void playsAndSeeksARecording() throws Exception {
        AudioPlayerFragment page = openPage();

        SeekBar seekBar = page.binding.seekBar;
        assertTrue(page.binding.playButton.isEnabled());
        // The seek bar's maximum is set from the 10,000 ms duration.
        assertEquals(10_000, seekBar.getMax());

        page.binding.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_300));
        assertTrue(page.mediaPlayer.isPlaying());
        // After 2.3 s of looper time, the progress, which is refreshed by posted updates, is
        // within 200 ms of 2,200.
        assertEquals(2_200, seekBar.getProgress(), 200);
        assertEquals("00:02", page.binding.currentTimeText.getText().toString());

        // A user seek to 7,000 ms. About 500 ms more playback then puts the player near 7,500.
        new SeekListener(page, 0).onProgressChanged(seekBar, 7_000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(7_500, page.mediaPlayer.getCurrentPosition(), 300);

        // A second click on the same button pauses playback.
        page.binding.playButton.performClick();
        assertFalse(page.mediaPlayer.isPlaying());
    }

    /** A record that can't be read opens its page with play off instead of crashing the gallery. */
    @Test
    public void anUnreadableRecordOpensWithPlayOff() throws Exception {
        AudioPlayerFragment page = openPage(new IOException("unreadable"));

        assertFalse(page.binding.playButton.isEnabled());
        // prepared stays false because the data source threw, and playback is never started.
        assertFalse(page.prepared);
    }

    /** The visualizer's captures redraw the wave view (DispatchRunnable kind 1); a silent capture leaves it. */
    @Test
    public void aCapturedWaveformIsDrawnAndASilentOneIsSkipped() throws Exception {
        AudioPlayerFragment page = openPage();
        ShadowVisualizer visualizer = shadowOf(page.visualizer);
        // A one-slot array lets the anonymous source read whatever capture the test stores before
        // each trigger.
        byte[][] next = new byte[1][];
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // The whole waveform buffer is filled from the stored capture, whose length
                // matches the 1024-byte buffer.
                System.arraycopy(next[0], 0, waveform, 0, waveform.length);
                return 0;
            }
        });
        page.binding.playButton.performClick();

        byte[] sound = new byte[1024];
        // In the Visualizer waveform format, samples are unsigned 8-bit values and 0x80 is the
        // zero line, so a buffer of only 0x80 is silence.
        Arrays.fill(sound, (byte) 0x80);
        // One sample away from the zero line makes this capture count as sound.
        sound[10] = 0x20;
        next[0] = sound;
        visualizer.triggerDataCapture();
        // The capture is handed to the main thread as a posted message, so the looper is idled
        // before the wave view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(sound, page.binding.audioWave.waveform);

        byte[] silence = new byte[1024];
        Arrays.fill(silence, (byte) 0x80);
        next[0] = silence;
        visualizer.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idle();
        // The view still holds the earlier sound capture, which shows the silent one was skipped
        // and not drawn.
        assertArrayEquals(sound, page.binding.audioWave.waveform);
    }
}
