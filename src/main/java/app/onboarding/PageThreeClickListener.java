/*
 * Routes taps from several onboarding camera buttons to the fragment's SingleCameraViewModel, with
 * the action fixed per instance by kind. Only the reset action also touches the fragment's
 * binding, zeroing the filters on the CameraGLView alongside the stored intensities. Every other
 * action makes a single view model call. Each action needs the fragment's cameraViewModel to be
 * assigned before the first tap.
 */
package app.onboarding;

import android.view.View;

import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.onboarding.OnboardingPageThreeFragment;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.milelia.security.databinding.OnboardingPageThreeBinding;

/**
 * One listener class serves several buttons, and kind picks the action. 0 resets everything, 1 to
 * 3 select that mode, 4 calls setTorch(1.0), and any other value calls setTorch(0.0).
 */
public final class PageThreeClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and switched on at every tap, so an instance always performs the
     * same action.
     */
    public final int kind;
    public final OnboardingPageThreeFragment fragment;

    /**
     * Nothing validates kind here. An out-of-range value is only handled in onClick, where it
     * falls to the flashlight-off default.
     */
    public PageThreeClickListener(OnboardingPageThreeFragment onboardingPageThreeFragment, int kind) {
        this.kind = kind;
        this.fragment = onboardingPageThreeFragment;
    }

    /**
     * The clicked view is ignored and only kind decides the result. Each branch reads
     * cameraViewModel afresh and throws UninitializedPropertyAccessException if the fragment has
     * not assigned it, so an early tap fails rather than doing nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Resets the mode, both filter intensities and the flashlight.
                OnboardingPageThreeFragment onboardingPageThreeFragment = this.fragment;
                SingleCameraViewModel singleCameraViewModel = onboardingPageThreeFragment.cameraViewModel;
                if (singleCameraViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel.setMode(0);
                SingleCameraViewModel singleCameraViewModel2 = onboardingPageThreeFragment.cameraViewModel;
                if (singleCameraViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // The stored intensity and the view's filter are cleared together. emit restores
                // the seek bar from greenIntensity when the green mode is selected again, so clearing only
                // one would let the slider and the picture disagree.
                singleCameraViewModel2.greenIntensity = 0.0f;
                OnboardingPageThreeBinding onboardingPageThreeBinding = onboardingPageThreeFragment.binding;
                Intrinsics.checkNotNull(onboardingPageThreeBinding);
                ((CameraGLView) onboardingPageThreeBinding.cameraView).setGreenFilterIntensity(0.0f);
                SingleCameraViewModel singleCameraViewModel3 = onboardingPageThreeFragment.cameraViewModel;
                if (singleCameraViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // The white filter and whiteIntensity are paired the same way.
                singleCameraViewModel3.whiteIntensity = 0.0f;
                OnboardingPageThreeBinding onboardingPageThreeBinding2 = onboardingPageThreeFragment.binding;
                Intrinsics.checkNotNull(onboardingPageThreeBinding2);
                ((CameraGLView) onboardingPageThreeBinding2.cameraView).setWhiteFilterIntensity(0.0f);
                SingleCameraViewModel singleCameraViewModel4 = onboardingPageThreeFragment.cameraViewModel;
                if (singleCameraViewModel4 != null) {
                    // Reset ends with the flashlight off, using the same 0.0 as the default
                    // branch.
                    singleCameraViewModel4.setTorch(0.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
            // Kinds 1 to 3 pass straight through as the mode number and leave the intensities and
            // flashlight alone, so each filter keeps its stored strength when its mode is chosen
            // again.
            case 1:
                SingleCameraViewModel singleCameraViewModel5 = this.fragment.cameraViewModel;
                if (singleCameraViewModel5 != null) {
                    singleCameraViewModel5.setMode(1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
            case 2:
                SingleCameraViewModel singleCameraViewModel6 = this.fragment.cameraViewModel;
                if (singleCameraViewModel6 != null) {
                    singleCameraViewModel6.setMode(2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
            case 3:
                SingleCameraViewModel singleCameraViewModel7 = this.fragment.cameraViewModel;
                if (singleCameraViewModel7 != null) {
                    singleCameraViewModel7.setMode(3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
            // 1.0 and 0.0 are the only values PageThreeSettingsListener.emit restyles the on/off
            // switch for; any other float turns the view's flashlight off and leaves the switch
            // unchanged.
            case 4:
                SingleCameraViewModel singleCameraViewModel8 = this.fragment.cameraViewModel;
                if (singleCameraViewModel8 != null) {
                    singleCameraViewModel8.setTorch(1.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
            // Reached by kind 5 and by any other value not matched above, including negative ones.
            default:
                SingleCameraViewModel singleCameraViewModel9 = this.fragment.cameraViewModel;
                if (singleCameraViewModel9 != null) {
                    singleCameraViewModel9.setTorch(0.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
        }
    }
}
