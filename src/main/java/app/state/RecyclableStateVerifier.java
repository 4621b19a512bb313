package app.state;

import com.bumptech.glide.util.pool.StateVerifier;

public final class RecyclableStateVerifier extends StateVerifier {
    /**
     * Volatile, so a release on one thread is seen by checks on other threads.
     */
    public volatile boolean isReleased;

    @Override
    public final void setRecycled(boolean recycled) {
        this.isReleased = recycled;
    }

    @Override
    public final void throwIfRecycled() {
        if (this.isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    public RecyclableStateVerifier(VerifierAccess access) {
        super(access);
    }
}
