/*
 * Two public fields with no locking of their own; callers tell the two phases apart by whether
 * values is still null.
 */
package providers;

import java.util.HashSet;
import java.util.Set;

import results.ResultHolder;

/**
 * A set filled from providers: before values exists the providers wait in pending, afterwards
 * each new provider's value is added at once.
 */
public final class ListProvider {
    public Set<Object> values;
    public final Set<ResultHolder> pending = new HashSet<>();
}
