package app.compat.view;

import java.util.WeakHashMap;

/** ViewCompat's per-view map; reading it only makes sure the holder class is loaded. */
public final class ViewSupport {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
