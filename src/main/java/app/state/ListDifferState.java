package app.state;

import java.util.Collections;
import java.util.List;

/**
 * A list differ: the latest scheduled generation, the current list and its read-only view, and the
 * update callback that receives the changes.
 */
public final class ListDifferState {
    public int maxScheduledGeneration;
    public List list;
    public List readOnlyList = Collections.emptyList();
    public final Object updateCallback;

    public ListDifferState(Object updateCallback) {
        this.updateCallback = updateCallback;
    }

    /** Called once a new list is in place; runs the caller's commit callback. */
    public void onCurrentListChanged(Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
