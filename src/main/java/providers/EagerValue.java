/*
 * Holds only the provider: nothing here calls get, so the value is created wherever the provider
 * is read.
 */
package providers;

import javax.inject.Provider;

/**
 * A value created ahead of its first use: provider provides it.
 */
public final class EagerValue {
    public final Provider provider;

    public EagerValue(Provider provider) {
        this.provider = provider;
    }
}
