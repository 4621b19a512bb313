package app.provider;

/** What a provider is asked in (firebase-components ComponentContainer). */
public interface ProviderContext {
}
