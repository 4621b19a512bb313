/*
 * Static helpers that the gallery tests chain: open() starts MediaActivity with no extras, list()
 * selects a tab and lays out its grid, tap() clicks an item and lays out the viewer's pager, and
 * page() finds one of the pager's pages. Each step ends with settle(), so that posted main-looper
 * work, and work that finishes during its sleeps, is done before the next step reads views or
 * fragments.
 */
package com.milelia.security.presentation.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.viewer.MediaPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.milelia.security.R;
import com.milelia.security.presentation.gallery.all_media.GalleryFragment;
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;

import org.robolectric.Robolectric;

/**
 * The gallery as the app reaches it: MediaActivity as the main screen's lock button starts it (no
 * extras), a tab's list, and the viewer that a tap on an item opens.
 */
public final class GalleryScreens {
    private GalleryScreens() {
    }

    public static void settle() {
        // Ten rounds of idling plus 50 ms sleeps, about half a second in all.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test as an AssertionError, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    /** MediaActivity's navigation host, on the gallery screen. */
    public static NavHostFragment open() {
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        settle();
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.media_nav_host);
    }

    /** The list of the gallery's tab (0 records, 1 videos, 2 secrets), laid out on a phone's screen. */
    public static RecyclerView list(NavHostFragment host, int tab) {
        GalleryFragment gallery = (GalleryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((TabLayout) gallery.binding.tabLayout).getTabAt(tab).select();
        settle();
        // Indexed by tab; a tab outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        int[] lists = {R.id.recyclerViewRecords, R.id.recyclerViewVideos, R.id.recyclerViewSecrets};
        // The tab pages are found by the "f" plus item-id tag that FragmentStateAdapter gives its
        // fragments; here the tab number is used as the id.
        RecyclerView grid = gallery.getChildFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(lists[tab]);
        // The grid is measured and laid out by hand, since under Robolectric it gets no real size.
        // Without this it has no child views for getChildAt to return.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** The viewer that a tap on the tab's item at position opens, laid out. */
    public static MediaContentFragment tap(NavHostFragment host, int tab, int position) {
        // getChildAt indexes the child views that are laid out, which matches the adapter position
        // only while nothing has been scrolled.
        list(host, tab).getChildAt(position).performClick();
        settle();
        MediaContentFragment viewer = (MediaContentFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The pager is laid out so that ViewPager2 creates the page fragments that page() looks
        // up.
        viewer.binding.viewPager.measure(1080, 1500);
        viewer.binding.viewPager.layout(0, 0, 1080, 1500);
        settle();
        return viewer;
    }

    /** The viewer's page at index. */
    public static Fragment page(MediaContentFragment viewer, int index) {
        MediaPagerAdapter pages = (MediaPagerAdapter) viewer.binding.viewPager.getAdapter();
        // Looks the page up by its adapter item id rather than by its index, since
        // MediaPagerAdapter supplies its own ids.
        return viewer.getChildFragmentManager().findFragmentByTag("f" + pages.getItemId(index));
    }
}
