/*
 * Opens the viewer from the gallery's records tab on the second of two audio records. It checks
 * the audio page and the buttons, that share starts a chooser around ACTION_SEND with the file's
 * provider URI, and that delete removes both the file and its item. The visualizer shadow from
 * AudioPlayerFragmentTest is installed for the whole class.
 */
package com.milelia.security.presentation.gallery.media_content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.gallery.viewer.AudioPlayerFragment;
import app.gallery.viewer.MediaPagerAdapter;
import app.recorder.jobs.MediaFolders;
import com.milelia.security.presentation.gallery.GalleryScreens;
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = app.gallery.viewer.AudioPlayerFragmentTest.DeviceVisualizer.class)
public class MediaContentFragmentTest {
    @Test
    public void opensTheTappedItemSharesAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File d = MediaFolders.records(app); d.mkdirs();
        // a is newer than b, so a is at position 0 and b at 1.
        File a = new File(d, "a.m4a"); a.createNewFile(); a.setLastModified(2_000_000L);
        File b = new File(d, "b.m4a"); b.createNewFile(); b.setLastModified(1_000_000L);
        // Gives both files a 5,000 ms duration, so ShadowMediaPlayer can prepare either page.
        for (File x : new File[] {a, b}) org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(x.getAbsolutePath()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        // The viewer as a tap on the second item of the gallery's records tab opens it
        MediaContentFragment f = GalleryScreens.tap(GalleryScreens.open(), 0, 1);
        assertEquals(1, f.binding.viewPager.getCurrentItem());
        MediaPagerAdapter ad = (MediaPagerAdapter) f.binding.viewPager.getAdapter();
        Fragment page = f.getChildFragmentManager().findFragmentByTag("f" + ad.getItemId(1));
        assertTrue(String.valueOf(page), page instanceof AudioPlayerFragment);
        assertEquals(b.getAbsolutePath(), page.requireArguments().getString("audio_path"));
        // On the last of two items, previous is on and next is off.
        assertTrue(f.binding.previousButton.isEnabled()); assertFalse(f.binding.nextButton.isEnabled());

        f.binding.shareLayout.performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent chooser = shadowOf(f.requireActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the file provider's authority, then the records path, then the file name.
        assertEquals("content://com.milelia.security.fileprovider/records/b.m4a", uri.toString());

        f.binding.deleteButton.performClick();
        // Deletion completes over several looper rounds: 20 × 50 ms, about a second.
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertFalse(b.exists());
        // The adapter drops the deleted item, leaving only a.
        assertEquals(1, ad.items.size());
        assertEquals(a.getAbsolutePath(), ad.items.get(0).path());
    }
}
