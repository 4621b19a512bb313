package com.milelia.security.presentation.gallery.media_content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.di.NavHostTestActivity;
import app.gallery.coroutines.AudioPlayerFragment;
import app.gallery.coroutines.MediaPagerAdapter;
import app.recorder.jobs.MediaFolders;
import com.milelia.security.R;
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;
import com.milelia.security.viewmodels.MediaViewModel;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = app.di.HiltTestApp.class, shadows = app.gallery.coroutines.AudioPlayerFragmentTest.DeviceVisualizer.class)
public class MediaContentFragmentTest {
    @Test
    public void opensTheTappedItemSharesAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File d = MediaFolders.records(app); d.mkdirs();
        File a = new File(d, "a.m4a"); a.createNewFile(); a.setLastModified(2_000_000L);
        File b = new File(d, "b.m4a"); b.createNewFile(); b.setLastModified(1_000_000L);
        for (File x : new File[] {a, b}) org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(x.getAbsolutePath()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        NavHostTestActivity.graph = 0;
        NavHostTestActivity.start = Fragment.class;
        FragmentActivity act = Robolectric.buildActivity(NavHostTestActivity.class).setup().get();
        act.setTheme(R.style.Theme_Security);
        MediaViewModel vm = new ViewModelProvider(act, new ViewModelProvider.AndroidViewModelFactory(app)).get(MediaViewModel.class);
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new app.recorder.jobs.AudioMediaEmitter(vm, null));
        MediaContentFragment f = new MediaContentFragment();
        Bundle args = new Bundle(); args.putInt("content_type", 1); args.putInt("media_files_position", 1);
        f.setArguments(args);
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        f.binding.viewPager.measure(1080, 1500); f.binding.viewPager.layout(0, 0, 1080, 1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, f.binding.viewPager.getCurrentItem());
        MediaPagerAdapter ad = (MediaPagerAdapter) f.binding.viewPager.getAdapter();
        Fragment page = f.getChildFragmentManager().findFragmentByTag("f" + ad.getItemId(1));
        assertTrue(String.valueOf(page), page instanceof AudioPlayerFragment);
        assertEquals(b.getAbsolutePath(), page.requireArguments().getString("audio_path"));
        assertTrue(f.binding.previousButton.isEnabled()); assertFalse(f.binding.nextButton.isEnabled());

        f.binding.shareLayout.performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.milelia.security.fileprovider/records/b.m4a", uri.toString());

        f.binding.deleteButton.performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertFalse(b.exists());
        assertEquals(1, ad.items.size());
        assertEquals(a.getAbsolutePath(), ad.items.get(0).path());
    }
}
