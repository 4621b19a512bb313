package compat;

import java.util.WeakHashMap;

/** ViewCompat's per-view tag map; reading it only makes sure the holder class is loaded. */
public final class ViewTagStore {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewTagStore() {
    }
}
