package app.state;

/**
 * Glide's StateVerifier cannot be subclassed outside its own class (private constructor), so this
 * verifier stands on its own with the same two members.
 */
public final class RecyclableStateVerifier {
    /**
     * Volatile, so a release on one thread is seen by checks on other threads.
     */
    public volatile boolean isReleased;

    public final void setRecycled(boolean recycled) {
        this.isReleased = recycled;
    }

    public final void throwIfRecycled() {
        if (this.isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    public RecyclableStateVerifier() {
    }
}
