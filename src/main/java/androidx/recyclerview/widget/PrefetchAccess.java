/*
 * Sits in the RecyclerView package so that a prefetch registry elsewhere can reach package-private
 * members. Each method is a pass-through with no checks of its own.
 */
package androidx.recyclerview.widget;

/**
 * Reaches the package-private RecyclerView members that a prefetch registry outside this package
 * reads and updates: the pending-update check, the layout state, the prefetch maximum the layout
 * manager has observed, and the recycler's cache size.
 */
public final class PrefetchAccess {
    private PrefetchAccess() {
    }

    public static boolean hasPendingUpdates(RecyclerView recyclerView) {
        return recyclerView.mAdapterHelper.hasPendingUpdates();
    }

    public static RecyclerView.State state(RecyclerView recyclerView) {
        return recyclerView.mState;
    }

    public static int maxCountObserved(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.mPrefetchMaxCountObserved;
    }

    /** Records a new observed maximum and which path produced it, then resizes the view cache. */
    public static void observeMaxCount(RecyclerView recyclerView, int count, boolean initial) {
        // getLayoutManager() is used without a null check, so a layout manager must be set before
        // this is called.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        layoutManager.mPrefetchMaxCountObserved = count;
        layoutManager.mPrefetchMaxObservedInInitialPrefetch = initial;
        // The view cache size depends on the observed maximum, so it is recomputed after both
        // fields are written.
        recyclerView.mRecycler.updateViewCacheSize();
    }
}
