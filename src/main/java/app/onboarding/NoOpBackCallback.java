package app.onboarding;

import androidx.activity.OnBackPressedCallback;

/**
 * enabled is passed unchanged to the superclass constructor.
 */
public final class NoOpBackCallback extends OnBackPressedCallback {
    public NoOpBackCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}
