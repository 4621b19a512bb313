/*
 * Has a single method, so a lambda can serve as a provider.
 */
package app.provider;

/** Provides a value in a context (firebase-components ComponentFactory). */
public interface ValueProvider {
    Object provide(ProviderContext context);
}
