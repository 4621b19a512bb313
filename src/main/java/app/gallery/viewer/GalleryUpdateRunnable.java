/*
 * Reacts to a new media list for the viewer pager, given whether the list shown before it was
 * empty. It reads and drives the fragment's binding, position and navigation buttons directly. It
 * does nothing once the binding is gone.
 */
package app.gallery.viewer;

import java.util.List;

import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;

/**
 * Runs on the pager after a new list: the first fill opens the tapped item, then the previous/next
 * buttons follow the position; an emptied list leaves the viewer.
 */
public final class GalleryUpdateRunnable implements Runnable {
    public final List newList;
    public final MediaContentFragment fragment;
    public final boolean wasEmpty;

    public GalleryUpdateRunnable(List newList, MediaContentFragment fragment, boolean wasEmpty) {
        this.newList = newList;
        this.fragment = fragment;
        this.wasEmpty = wasEmpty;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        if (newList.isEmpty()) {
            // Example: a list of 3 items that becomes empty presses back. A list that was already
            // empty and stays empty does nothing, because the viewer never showed an item.
            if (!wasEmpty) {
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return;
        }
        if (wasEmpty) {
            // Jumps to the tapped position without animation only on the first fill; later lists
            // keep the page the user is on.
            fragment.binding.viewPager.setCurrentItem(fragment.position, false);
        }
        fragment.updateNavigationButtons(fragment.binding.viewPager.getCurrentItem(), newList.size());
    }
}
