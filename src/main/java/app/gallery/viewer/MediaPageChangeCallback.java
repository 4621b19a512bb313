/*
 * ViewPager2 calls this on each page change; it hands the fragment the new position and the
 * adapter's current item count.
 */
package app.gallery.viewer;

import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;

/** Keeps the viewer's previous/next buttons in step with the page shown. */
public final class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MediaContentFragment fragment;
    public final MediaPagerAdapter adapter;

    public MediaPageChangeCallback(MediaContentFragment fragment, MediaPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // Skips the update while the fragment holds no binding.
        if (fragment.binding != null) {
            fragment.updateNavigationButtons(position, adapter.items.size());
        }
    }
}
