package com.milelia.security.presentation.gallery.all_media;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.milelia.security.presentation.gallery.all_media.GallerySecretsFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import android.os.Looper;
import app.recorder.jobs.MediaFolders;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryTabsTest {
    @Test
    public void secretsTabShowsTheSecretCamerasFilesInThreeColumns() throws Exception {
        File d = MediaFolders.secrets(RuntimeEnvironment.getApplication()); d.mkdirs();
        new File(d, "a.jpg").createNewFile(); new File(d, "b.mp4").createNewFile(); new File(d, "c.jpg").createNewFile(); new File(d, "d.jpg").createNewFile();
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.setTheme(com.milelia.security.R.style.Theme_Security);
        // The shared model made with this test's application (AndroidViewModelFactory keeps the first one it saw)
        new androidx.lifecycle.ViewModelProvider(a, new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication())).get(com.milelia.security.viewmodels.MediaViewModel.class);
        GallerySecretsFragment f = new GallerySecretsFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        for (int i = 0; i < 30 && (f.binding.recyclerView.getAdapter().getItemCount() == 0); i++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        RecyclerView rv = f.binding.recyclerView;
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(4, rv.getChildCount());
    }
}
