package providers;

import javax.inject.Provider;

/**
 * A value created ahead of its first use: a provides it.
 */
public final class j_2 {
    public final Provider a;

    public j_2(Provider a) {
        this.a = a;
    }
}
