/*
 * An empty class with only a no-argument constructor.
 */
package media;

/**
 * The mode chooser's media helper field. The chooser declares the field but no code in the app
 * assigns or reads it, so the type has no members.
 */
public final class MediaHelper {
    public MediaHelper() {
    }
}
