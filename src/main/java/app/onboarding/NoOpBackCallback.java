package app.onboarding;

import androidx.activity.y_2;

/**
 * z is passed unchanged to the superclass constructor.
 */
public final class NoOpBackCallback extends y_2 {
    public NoOpBackCallback(boolean z) {
        super(z);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    @Override
    public final void a() {
    }
}
