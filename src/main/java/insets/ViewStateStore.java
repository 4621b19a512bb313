package insets;

import java.util.WeakHashMap;

/** ViewCompat's per-view state map; reading it only makes sure the holder class is loaded. */
public final class ViewStateStore {
    public static final WeakHashMap<Object, Object> entries = new WeakHashMap<>();

    private ViewStateStore() {
    }
}
