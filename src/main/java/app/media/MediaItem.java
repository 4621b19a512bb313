/*
 * A record, so equals and hashCode cover all three components; kind is compared against the
 * constants below.
 */
package app.media;

/**
 * One saved file of the gallery: its path, when it was taken (ms) and what it holds (AUDIO, VIDEO or
 * IMAGE), which picks the viewer page.
 */
public record MediaItem(String path, long dateTaken, int kind) {
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;
    public static final int IMAGE = 3;
}
