/*
 * Writes the option that a page-four view stands for into the recorder view model's selectedOption
 * when that view is clicked. Each view gets its own instance, with the fragment and action fixed
 * at construction. The view model itself is read from the fragment only when the click happens.
 */
package app.onboarding;

import android.view.View;

import com.milelia.security.presentation.onboarding.OnboardingPageFourFragment;
import com.milelia.security.viewmodels.PreviewRecorderViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves four views. The action value picks which option number is stored.
 */
public final class PageFourOptionClickListener implements View.OnClickListener {
    /**
     * Fixed for the view this listener is set on; the switch in onClick maps it to the stored
     * value.
     */
    public final int action;
    public final OnboardingPageFourFragment fragment;

    /**
     * The fragment comes first in the parameters, though the fields declare action first.
     */
    public PageFourOptionClickListener(OnboardingPageFourFragment onboardingPageFourFragment, int action) {
        this.action = action;
        this.fragment = onboardingPageFourFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Copied into locals, so every branch works with the same action and fragment.
        int action = this.action;
        OnboardingPageFourFragment onboardingPageFourFragment = this.fragment;
        // Actions 0, 1 and 2 store that same number in selectedOption. Any other action, not only
        // 3, stores 3, so this listener only ever stores 0 to 3.
        switch (action) {
            case 0:
                // Read at click time, so a view model that is set after the listener was made is
                // still the one used.
                PreviewRecorderViewModel previewRecorderViewModel = onboardingPageFourFragment.recorderViewModel;
                // recorderViewModel must be set before any click. Otherwise
                // throwUninitializedPropertyAccessException is called with "recorderViewModel" and
                // nothing is stored.
                if (previewRecorderViewModel != null) {
                    previewRecorderViewModel.selectedOption.setValue(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                    throw null;
                }
            case 1:
                PreviewRecorderViewModel previewRecorderViewModel2 = onboardingPageFourFragment.recorderViewModel;
                if (previewRecorderViewModel2 != null) {
                    previewRecorderViewModel2.selectedOption.setValue(1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                    throw null;
                }
            case 2:
                PreviewRecorderViewModel previewRecorderViewModel3 = onboardingPageFourFragment.recorderViewModel;
                if (previewRecorderViewModel3 != null) {
                    previewRecorderViewModel3.selectedOption.setValue(2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                    throw null;
                }
            // A negative action also lands here and stores 3.
            default:
                PreviewRecorderViewModel previewRecorderViewModel4 = onboardingPageFourFragment.recorderViewModel;
                if (previewRecorderViewModel4 != null) {
                    previewRecorderViewModel4.selectedOption.setValue(3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                    throw null;
                }
        }
    }
}
