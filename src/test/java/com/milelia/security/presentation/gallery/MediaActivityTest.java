/*
 * Walks the gallery with no passcode set. It writes a secret photo and a secret video with chosen
 * dates, starts MediaActivity, and checks the offer card, the hidden tabs, the three tabs and an
 * empty videos tab. It then taps the video in the secrets tab and steps back to the photo in the
 * viewer. It repeats by hand what GalleryScreens wraps: select a tab, settle, lay out the grid,
 * click a child, then lay out the pager so its page fragments exist.
 */
package com.milelia.security.presentation.gallery;

import static com.milelia.security.presentation.gallery.GalleryScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.viewer.ImagePreviewFragment;
import app.gallery.viewer.MediaPagerAdapter;
import app.gallery.viewer.VideoPlayerFragment;
import app.recorder.jobs.MediaFolders;

import com.google.android.material.tabs.TabLayout;
import com.milelia.security.R;
import com.milelia.security.presentation.gallery.all_media.GalleryFragment;
import com.milelia.security.presentation.gallery.all_media.GallerySecretsFragment;
import com.milelia.security.presentation.gallery.all_media.GalleryVideosFragment;
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The gallery screen without a passcode: the offer card, three tabs, an empty tab, and a tap on a
 * secret video opens the viewer at it with the video page; the previous button shows the photo's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    @Test
    public void theTabsListTheirFoldersAndATapOpensTheViewerAtTheItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no passcode stored, the gallery shows the set-code offer asserted below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("sp_passcode").commit();
        File secrets = MediaFolders.secrets(app);
        secrets.mkdirs();
        File photo = new File(secrets, "secret1.jpg");
        File video = new File(secrets, "secret2.mp4");
        photo.createNewFile();
        video.createNewFile();
        // The photo is newer (2,000,000 ms) than the video (1,000,000 ms). The asserts below show
        // the photo at position 0 and the video at 1, so the newer file comes first.
        photo.setLastModified(2_000_000L);
        video.setLastModified(1_000_000L);
        // Registers a 5,000 ms duration with no preparation delay for the video's path, so
        // ShadowMediaPlayer can prepare it when the video page opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5_000, 0));

        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        settle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.media_nav_host);
        GalleryFragment gallery = (GalleryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(View.VISIBLE, gallery.binding.layoutOfferSetCode.getVisibility());
        assertEquals(View.INVISIBLE, gallery.binding.tabsLayout.getVisibility());
        assertEquals(3, ((TabLayout) gallery.binding.tabLayout).getTabCount());

        ((TabLayout) gallery.binding.tabLayout).getTabAt(1).select();
        settle();
        GalleryVideosFragment videos = (GalleryVideosFragment) gallery.getChildFragmentManager().findFragmentByTag("f1");
        // The secret video is not counted under the videos tab; that tab's folder is empty.
        assertEquals(0, videos.binding.recyclerView.getAdapter().getItemCount());

        ((TabLayout) gallery.binding.tabLayout).getTabAt(2).select();
        settle();
        GallerySecretsFragment secretsTab = (GallerySecretsFragment) gallery.getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView grid = secretsTab.binding.recyclerView;
        // Laid out by hand so the grid has child views to click.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Child 1 is the video, given the newest-first order.
        grid.getChildAt(1).performClick();
        settle();

        // The viewer's destination is the same for a video as for an image.
        assertEquals(R.id.fullscreenImageFragment, host.getNavController().getCurrentDestination().getId());
        MediaContentFragment viewer = (MediaContentFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The pager needs a size before ViewPager2 will create page fragments.
        viewer.binding.viewPager.measure(1080, 1500);
        viewer.binding.viewPager.layout(0, 0, 1080, 1500);
        settle();
        // The viewer opens at the position that was tapped.
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        MediaPagerAdapter pages = (MediaPagerAdapter) viewer.binding.viewPager.getAdapter();
        // Pages are tagged "f" plus the adapter's item id, not the index.
        Fragment page = viewer.getChildFragmentManager().findFragmentByTag("f" + pages.getItemId(1));
        // The message prints the fragment found, or null, if the type check fails.
        assertTrue(String.valueOf(page), page instanceof VideoPlayerFragment);
        assertEquals(video.getAbsolutePath(), page.requireArguments().getString("video_path"));

        // The previous button turns to the photo's page; then previous is off and next on
        viewer.binding.previousButton.performClick();
        settle();
        // On the first page, previous is disabled and next enabled.
        assertFalse(viewer.binding.previousButton.isEnabled());
        assertTrue(viewer.binding.nextButton.isEnabled());
        // Laid out again after the page change, so the photo page's fragment is created before it
        // is looked up.
        viewer.binding.viewPager.measure(1080, 1500);
        viewer.binding.viewPager.layout(0, 0, 1080, 1500);
        settle();
        assertEquals(0, viewer.binding.viewPager.getCurrentItem());
        Fragment photoPage = viewer.getChildFragmentManager().findFragmentByTag("f" + pages.getItemId(0));
        assertTrue(String.valueOf(photoPage), photoPage instanceof ImagePreviewFragment);
        assertEquals(photo.getAbsolutePath(), photoPage.requireArguments().getString("image_path"));
        // The photo page shows a date for the file.
        assertFalse(((ImagePreviewFragment) photoPage).binding.dateText.getText().toString().isEmpty());
    }
}
