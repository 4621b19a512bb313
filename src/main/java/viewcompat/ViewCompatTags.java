package viewcompat;

import java.util.WeakHashMap;

/** ViewCompat's per-view tag map; reading it only makes sure the holder class is loaded. */
public final class ViewCompatTags {
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();

    private ViewCompatTags() {
    }
}
