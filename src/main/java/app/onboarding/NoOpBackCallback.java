package app.onboarding;

import androidx.activity.OnBackPressedCallback;

/**
 * z is passed unchanged to the superclass constructor.
 */
public final class NoOpBackCallback extends OnBackPressedCallback {
    public NoOpBackCallback(boolean z) {
        super(z);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}
