/*
 * Handles the viewer's next and share buttons from the pager's current position. Kind 0 moves one
 * page on, and ViewPager2 clamps at the last page. Any other kind sends the current file to a
 * chooser as a content URI.
 */
package app.gallery.viewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;

import java.io.File;

import app.media.MediaItem;

/** The viewer's buttons by kind: 0 next page, 1 share the file shown through the app's FileProvider. */
public final class NextOrShareClickListener implements View.OnClickListener {
    public final MediaContentFragment fragment;
    public final MediaPagerAdapter adapter;
    public final int kind;

    public NextOrShareClickListener(MediaContentFragment fragment, MediaPagerAdapter adapter, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.binding == null) {
            return;
        }
        int current = fragment.binding.viewPager.getCurrentItem();
        if (kind == 0) {
            fragment.binding.viewPager.setCurrentItem(current + 1, true);
            return;
        }
        // Guards the empty list, e.g. current 0 with 0 items.
        if (current >= adapter.items.size()) {
            return;
        }
        MediaItem item = adapter.items.get(current);
        // FileProvider maps the file to a content URI only under an authority and a path
        // configured for it; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(),
                fragment.requireContext().getPackageName() + ".fileprovider", new File(item.path()));
        // The MIME type follows the item's kind, with images as the fallback. The read grant lets
        // the chosen app open the URI.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(item.kind() == MediaItem.AUDIO ? "audio/*" : item.kind() == MediaItem.VIDEO ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
