/*
 * Restyles the gallery's tab views as the TabLayout reports selection changes: the newly selected
 * tab gets the highlight colour and background, the one left loses them. Both paths share style,
 * and reselection changes nothing. The listener reads the fragment's context each time, so it does
 * nothing for a detached fragment.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.milelia.security.R;
import com.milelia.security.presentation.gallery.all_media.GalleryFragment;

/**
 * Highlights the selected gallery tab (icon tint, title colour, container background) and returns
 * the one left to its plain look.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final GalleryFragment fragment;

    public TabSelectedListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    /**
     * Reselecting keeps the current highlight, so nothing to redo.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs without a custom view have nothing to style. A detached fragment has no context,
        // and requireContext would throw below.
        if (view == null || fragment.getContext() == null) {
            return;
        }
        ImageView icon = view.findViewById(R.id.gallery_tab_icon);
        TextView text = view.findViewById(R.id.gallery_tab_text);
        LinearLayout container = view.findViewById(R.id.gallery_tab_container);
        // Only the selected path sets the selected background, so at most the selected tab and the
        // one just unselected are touched per change.
        if (selected) {
            int color = ContextCompat.getColor(fragment.requireContext(), R.color.gallery_tab_selected);
            icon.setColorFilter(color);
            text.setTextColor(color);
            container.setBackgroundResource(R.drawable.bg_gallery_tab_selected);
        } else {
            icon.clearColorFilter();
            text.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_light));
            // Null removes the selected drawable entirely instead of replacing it with another.
            container.setBackground(null);
        }
    }
}
