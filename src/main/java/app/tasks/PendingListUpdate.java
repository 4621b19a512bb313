package app.tasks;

import java.util.List;

/**
 * A computed list update waiting to be applied: the differ, the generation it was computed for,
 * the new list and the callback to run once it is applied.
 */
public final class PendingListUpdate {
    public final Object differ;
    public final int generation;
    public final List newList;
    public final Runnable commitCallback;

    public PendingListUpdate(Object differ, int generation, List newList, Runnable commitCallback) {
        this.differ = differ;
        this.generation = generation;
        this.newList = newList;
        this.commitCallback = commitCallback;
    }
}
