/*
 * Starts dirty, so the first measure always runs; the listener reference starts empty.
 */
package text;

import java.lang.ref.WeakReference;

/**
 * A text measure that is marked dirty when its font changes, with a weakly held listener to tell.
 */
public final class ListenerHolder {
    public boolean dirty = true;
    public WeakReference listenerRef = new WeakReference(null);
}
