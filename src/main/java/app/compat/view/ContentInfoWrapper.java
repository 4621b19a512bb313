/*
 * Keeps a ContentInfoSource unchanged and prints exactly as it does; callers reach the clip, flags
 * and source through the public source field.
 */
package app.compat.view;

/** A built content-info (AndroidX ContentInfoCompat) around its source. */
public final class ContentInfoWrapper {
    public final ContentInfoSource source;

    public ContentInfoWrapper(ContentInfoSource source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return source.toString();
    }
}
