/*
 * Keeps one shared, mutable map from key to ValueProvider. A second put for the same key replaces
 * the first.
 */
package app.provider;

import java.util.HashMap;
import java.util.Map;

/** Providers by key (firebase-components' component registry). */
public final class ProviderRegistry {
    public final Map<Object, ValueProvider> providers = new HashMap<>();
}
