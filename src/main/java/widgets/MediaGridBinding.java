/*
 * Holds the inflated page's root frame and the RecyclerView inside it, both final and set once in
 * the constructor.
 */
package widgets;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of the gallery's grid pages (records, videos, secrets): a frame around the grid. */
public final class MediaGridBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public MediaGridBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
