/*
 * Drives the viewer's video page through a full run under Robolectric. A ten-second media entry is
 * registered with ShadowMediaPlayer for an empty file in the videos folder, and the page is
 * reached through GalleryScreens. The test then plays, seeks, pauses, resumes and runs past the
 * end. The main looper is advanced only by idleFor, so simulated time moves exactly as far as each
 * step asks, and progress and position can be checked against fixed millisecond figures.
 */
package app.gallery.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import app.recorder.jobs.MediaFolders;

import com.milelia.security.presentation.gallery.GalleryScreens;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The viewer's video page: play, seek, pause, and the end of the file rewinds it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {

    @Test
    public void playsSeeksPausesAndRewindsAtTheEnd() throws Exception {
        // A 10-second video, opened by a tap in the gallery's videos tab
        File video = new File(MediaFolders.videos(RuntimeEnvironment.getApplication()), "Video2026.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        // MediaInfo takes the duration, 10,000 ms, and a preparation delay of 0, so preparing
        // completes without waiting on simulated time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // The cast only succeeds if the page shown at that position is the video page.
        VideoPlayerFragment page = (VideoPlayerFragment) GalleryScreens.page(GalleryScreens.tap(GalleryScreens.open(), 1, 0), 0);

        SeekBar seekBar = page.binding.seekBar;
        assertTrue(page.binding.playPauseButton.isEnabled());
        // The seek bar's range is the duration in milliseconds.
        assertEquals(10_000, seekBar.getMax());
        assertFalse(page.mediaPlayer.isPlaying());

        page.binding.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_300));
        assertTrue(page.mediaPlayer.isPlaying());
        // After 2,300 ms of idling, progress must land within 200 of 2,200, so anything from 2,000
        // to 2,400 passes. The slack allows for the period at which the page refreshes progress.
        // The time text shows whole seconds, and 2.2 s reads "00:02".
        assertEquals(2_200, seekBar.getProgress(), 200);
        assertEquals("00:02", page.binding.currentTimeText.getText().toString());

        // Calls the listener directly with fromUser true, as a drag to 7,000 ms would. After 500
        // ms more, the position must be about 7,500, give or take 300.
        new SeekListener(page, 1).onProgressChanged(seekBar, 7_000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(7_500, page.mediaPlayer.getCurrentPosition(), 300);

        page.binding.playPauseButton.performClick();
        assertFalse(page.mediaPlayer.isPlaying());
        int paused = page.mediaPlayer.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        // Exact equality: while paused, a second of simulated time must not move the position at
        // all.
        assertEquals(paused, page.mediaPlayer.getCurrentPosition());

        page.binding.playPauseButton.performClick();
        // Resuming near 7,500 ms and idling 3,000 ms goes past the 10,000 ms end. Completion must
        // then leave the player stopped, with the position, the seek bar and the time text back at
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000));
        assertFalse(page.mediaPlayer.isPlaying());
        assertEquals(0, seekBar.getProgress());
        assertEquals(0, page.mediaPlayer.getCurrentPosition());
        assertEquals("00:00", page.binding.currentTimeText.getText().toString());
    }
}
