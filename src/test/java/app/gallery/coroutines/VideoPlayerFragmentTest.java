package app.gallery.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.milelia.security.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The viewer's video page: play, seek, pause, and the end of the file rewinds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerFragmentTest {

    @Test
    public void playsSeeksPausesAndRewindsAtTheEnd() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies/Video2026.mp4").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Security);
        VideoPlayerFragment page = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putString("video_path", path);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        SeekBar seekBar = page.binding.seekBar;
        assertTrue(page.binding.playPauseButton.isEnabled());
        assertEquals(10_000, seekBar.getMax());
        assertFalse(page.mediaPlayer.isPlaying());

        page.binding.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_300));
        assertTrue(page.mediaPlayer.isPlaying());
        assertEquals(2_200, seekBar.getProgress(), 200);
        assertEquals("00:02", page.binding.currentTimeText.getText().toString());

        new SeekListener(page, 1).onProgressChanged(seekBar, 7_000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(7_500, page.mediaPlayer.getCurrentPosition(), 300);

        page.binding.playPauseButton.performClick();
        assertFalse(page.mediaPlayer.isPlaying());
        int paused = page.mediaPlayer.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertEquals(paused, page.mediaPlayer.getCurrentPosition());

        page.binding.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000));
        assertFalse(page.mediaPlayer.isPlaying());
        assertEquals(0, seekBar.getProgress());
        assertEquals(0, page.mediaPlayer.getCurrentPosition());
        assertEquals("00:00", page.binding.currentTimeText.getText().toString());
    }
}
