/*
 * Builds one page fragment per MediaItem for ViewPager2, passing the file's path and date as
 * arguments. Item ids come from the path's hash instead of the position. After a reload or a
 * delete, FragmentStateAdapter therefore keeps each file's page with its file and drops pages
 * whose ids are gone.
 */
package app.gallery.viewer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.media.MediaItem;

/**
 * The viewer's pages, one per file: an image page, an audio page or a video page by the item's
 * kind. Pages are keyed by path, so a deleted file's page goes with it.
 */
public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<MediaItem> items = new ArrayList<>();

    public MediaPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        MediaItem item = items.get(position);
        Bundle args = new Bundle();
        args.putLong("date_taken", item.dateTaken());
        Fragment page;
        // Any kind other than AUDIO or VIDEO gets the image page, and each page type reads its own
        // path key.
        if (item.kind() == MediaItem.AUDIO) {
            page = new AudioPlayerFragment();
            args.putString("audio_path", item.path());
        } else if (item.kind() == MediaItem.VIDEO) {
            page = new VideoPlayerFragment();
            args.putString("video_path", item.path());
        } else {
            page = new ImagePreviewFragment();
            args.putString("image_path", item.path());
        }
        page.setArguments(args);
        return page;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).path().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan: an id is present when any current item's path hashes to it.
        for (MediaItem item : items) {
            if (item.path().hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
