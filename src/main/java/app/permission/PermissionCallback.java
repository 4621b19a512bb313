package app.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.milelia.security.R;

/**
 * A callback whose kind says what its target is; for a video recording the target is its encoder.
 * Kind 4 configures the gallery's tabs (target: the GalleryFragment): each tab gets the custom view
 * with the page's icon and title (records, videos, secrets).
 */
public final class PermissionCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind != 4) {
            return;
        }
        View view = LayoutInflater.from(tab.parent.getContext()).inflate(R.layout.item_gallery_tab, null, false);
        ((ImageView) view.findViewById(R.id.gallery_tab_icon)).setImageResource(
                position == 0 ? R.drawable.ic_mic : position == 1 ? R.drawable.ic_record : R.drawable.ic_lock);
        ((TextView) view.findViewById(R.id.gallery_tab_text)).setText(
                position == 0 ? R.string.gallery_records : position == 1 ? R.string.gallery_videos : R.string.gallery_secrets);
        tab.setCustomView(view);
    }
}
