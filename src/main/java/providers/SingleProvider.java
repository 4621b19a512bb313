/*
 * Holds one value slot and one waiting dispatcher; both fields are public and mutable, so callers
 * assign the value and replace the dispatcher themselves.
 */
package providers;

import app.installation.CallbackDispatcher;

/**
 * A provider that is given its value once, later than it is asked for (firebase-components'
 * OptionalProvider): until then {@link #provided} is {@link #EMPTY} and a consumer waiting for the
 * value is kept in {@link #pendingDispatcher}.
 */
public final class SingleProvider {
    /** The value of a provider that has not been given one yet. */
    public static final Object EMPTY = new Object();

    /**
     * Starts as the shared EMPTY sentinel, a private new Object that no real value can equal by
     * identity.
     */
    public Object provided = EMPTY;
    public CallbackDispatcher pendingDispatcher;

    public SingleProvider(CallbackDispatcher pendingDispatcher) {
        this.pendingDispatcher = pendingDispatcher;
    }
}
