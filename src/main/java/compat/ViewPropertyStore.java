package compat;

import java.util.WeakHashMap;

/** ViewCompat's per-view property map; reading it only makes sure the holder class is loaded. */
public final class ViewPropertyStore {
    public static final WeakHashMap<Object, Object> properties = new WeakHashMap<>();

    private ViewPropertyStore() {
    }
}
