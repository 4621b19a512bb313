/*
 * Compares the viewer's old and new lists for DiffUtil. A page is matched by its path, and a
 * matched page is redrawn only when the items differ by equals.
 */
package app.gallery.viewer;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.media.MediaItem;

/** The viewer's list before and after a reload: the same path is the same page. */
public final class MediaDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public MediaDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Both lists must hold MediaItem elements, as each is cast here. A changed path counts as
        // one removal plus one insertion.
        return ((MediaItem) oldList.get(oldPosition)).path().equals(((MediaItem) newList.get(newPosition)).path());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // For MediaItem records, equals compares path, dateTaken and kind, so a changed date alone
        // marks the page as changed.
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }
}
