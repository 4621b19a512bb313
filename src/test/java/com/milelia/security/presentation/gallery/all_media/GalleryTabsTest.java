/*
 * Puts three photos and one video in the secrets folder and opens the gallery's secrets tab, tab
 * 2, through GalleryScreens. It checks that all four files are listed, in a three-column grid, and
 * that all four are bound as child views.
 */
package com.milelia.security.presentation.gallery.all_media;

import static org.junit.Assert.assertEquals;
import androidx.recyclerview.widget.RecyclerView;
import com.milelia.security.presentation.gallery.GalleryScreens;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.recorder.jobs.MediaFolders;

@RunWith(RobolectricTestRunner.class)
public class GalleryTabsTest {
    @Test
    public void secretsTabShowsTheSecretCamerasFilesInThreeColumns() throws Exception {
        File d = MediaFolders.secrets(RuntimeEnvironment.getApplication()); d.mkdirs();
        new File(d, "a.jpg").createNewFile(); new File(d, "b.mp4").createNewFile(); new File(d, "c.jpg").createNewFile(); new File(d, "d.jpg").createNewFile();
        RecyclerView rv = GalleryScreens.list(GalleryScreens.open(), 2);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The 1080×1920 layout leaves room for both rows, so every item has a view.
        assertEquals(4, rv.getChildCount());
    }
}
