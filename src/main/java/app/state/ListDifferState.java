package app.state;

import java.util.Collections;
import java.util.List;

/**
 * A list differ: the latest scheduled generation g, the current list e and its read-only view f,
 * and the update callback a that receives the changes.
 */
public final class ListDifferState {
    public int g;
    public List e;
    public List f = Collections.emptyList();
    public final Object a;

    public ListDifferState(Object updateCallback) {
        this.a = updateCallback;
    }

    /** Called once a new list is in place; runs the caller's commit callback. */
    public void a(Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
