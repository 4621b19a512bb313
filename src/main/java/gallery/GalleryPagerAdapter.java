/*
 * Gives ViewPager2 a new fragment per tab position, with the item count fixed at three. Positions
 * follow the RECORDS, VIDEOS and SECRETS constants.
 */
package gallery;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.milelia.security.presentation.gallery.all_media.GalleryFragment;
import com.milelia.security.presentation.gallery.all_media.GalleryRecordsFragment;
import com.milelia.security.presentation.gallery.all_media.GallerySecretsFragment;
import com.milelia.security.presentation.gallery.all_media.GalleryVideosFragment;

/** The gallery's three tabs, in order: records, videos, secrets. */
public final class GalleryPagerAdapter extends FragmentStateAdapter {
    public static final int RECORDS = 0;
    public static final int VIDEOS = 1;
    public static final int SECRETS = 2;

    public GalleryPagerAdapter(GalleryFragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case RECORDS:
                return new GalleryRecordsFragment();
            case VIDEOS:
                return new GalleryVideosFragment();
            // Any position other than 0 or 1 yields the secrets tab, so position 2 and any
            // out-of-range value both get it.
            default:
                return new GallerySecretsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of constants above; a higher count would show extra
        // secrets tabs.
        return 3;
    }
}
