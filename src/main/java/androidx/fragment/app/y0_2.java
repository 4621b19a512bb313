package androidx.fragment.app;

import java.util.List;

/**
 * A computed list update waiting to be applied: the differ k, the generation g it was computed
 * for, the new list i and the callback j to run once it is applied.
 */
public final class y0_2 {
    public final Object k;
    public final int g;
    public final List i;
    public final Runnable j;

    public y0_2(Object differ, int generation, List newList, Runnable commitCallback) {
        this.k = differ;
        this.g = generation;
        this.i = newList;
        this.j = commitCallback;
    }
}
