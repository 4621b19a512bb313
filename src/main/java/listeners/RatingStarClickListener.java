/*
 * Handles clicks for a row of image views, told apart by kind. It finds which view was tapped by
 * its position in the array, then, for kind 3 only, lights that star and those before it. The
 * rating index is written into the review activity, and its submit button is enabled.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import com.milelia.security.presentation.review.ReviewActivity;

/**
 * One click listener shared by a row of views, told apart by kind. Kind 3 is the review screen's five
 * stars: the tapped star and those before it light up, the others dim, the rating (0-based index of
 * the tapped star) is kept in {@code ReviewActivity.selectedIndex} and the submit button is enabled.
 */
public final class RatingStarClickListener implements View.OnClickListener {
    public static final float DIMMED_ALPHA = 0.3f;

    public final ImageView[] views;
    public final int kind;
    public final Object owner;

    public RatingStarClickListener(ImageView[] views, int kind, Object owner) {
        this.views = views;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Stays -1 when the clicked view is not in the array, so stray clicks are ignored.
        int index = -1;
        for (int i = 0; i < views.length; i++) {
            // Compared by identity; no break, so if a view appeared twice the last position would
            // win.
            if (views[i] == view) {
                index = i;
            }
        }
        if (index < 0 || kind != 3) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            // Tapping the third star (index 2) lights 0, 1 and 2 at full alpha and dims 3 and 4 to
            // 0.3, so selectedIndex becomes 2, three stars.
            boolean lit = i <= index;
            views[i].setSelected(lit);
            views[i].setAlpha(lit ? 1f : DIMMED_ALPHA);
        }
        ReviewActivity activity = (ReviewActivity) owner;
        activity.selectedIndex = index;
        // Binding may be null, and then only the index is kept.
        if (activity.binding != null) {
            activity.binding.actionButton.setEnabled(true);
        }
    }
}
