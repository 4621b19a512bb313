package app.tasks2;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.gallery.coroutines.AudioPlayerFragment;
import app.gallery.coroutines.AudioPlayerFragmentTest;

import com.milelia.security.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

/** The audio player's visualizer captures redraw the wave view (DispatchRunnable kind 1); a silent capture leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AudioPlayerFragmentTest.DeviceVisualizer.class)
public class WaveformRedrawTest {

    @Test
    public void aCapturedWaveformIsDrawnAndASilentOneIsSkipped() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "records/Local2026.m4a").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Security);
        AudioPlayerFragment page = new AudioPlayerFragment();
        Bundle args = new Bundle();
        args.putString("audio_path", path);
        args.putLong("date_taken", 1_700_000_000_000L);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowVisualizer visualizer = shadowOf(page.visualizer);
        byte[][] next = new byte[1][];
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                System.arraycopy(next[0], 0, waveform, 0, waveform.length);
                return 0;
            }
        });
        page.binding.playButton.performClick();

        byte[] sound = new byte[1024];
        Arrays.fill(sound, (byte) 0x80);
        sound[10] = 0x20;
        next[0] = sound;
        visualizer.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(sound, page.binding.audioWave.waveform);

        byte[] silence = new byte[1024];
        Arrays.fill(silence, (byte) 0x80);
        next[0] = silence;
        visualizer.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(sound, page.binding.audioWave.waveform);
    }
}
