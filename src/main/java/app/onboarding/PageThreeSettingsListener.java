/*
 * Keeps the onboarding camera page's controls in step with its SingleCameraViewModel. One class
 * serves two flows, chosen by kind. With kind 0, emit treats each value as a camera mode: it
 * restyles the mode buttons, swaps between the seek bar and the flashlight switch, and restores
 * the slider from the stored intensity. With any other kind, emit treats the value as a flashlight
 * level and restyles the on/off switch. As a SeekBarListener it writes each drag into
 * greenIntensity or whiteIntensity and into the CameraGLView together. Every path needs the
 * fragment's binding and cameraViewModel to be set.
 */
package app.onboarding;

import android.view.View;

import com.milelia.security.R;

import kotlin.Unit;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;


import listeners.SeekBarListener;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.onboarding.OnboardingPageThreeFragment;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import com.milelia.security.databinding.OnboardingPageThreeBinding;

/**
 * emit casts its value to Number in both branches, so a non-numeric value throws
 * ClassCastException.
 */
public final class PageThreeSettingsListener implements FlowCollector<Object>, SeekBarListener {
	/**
	 * Chooses what emit does. onProgressChanged never reads it, so a listener built with any kind
	 * reacts to drags in the same way.
	 */
	public final int kind;
	public final OnboardingPageThreeFragment fragment;

	public PageThreeSettingsListener(OnboardingPageThreeFragment onboardingPageThreeFragment, int kind) {
		this.kind = kind;
		this.fragment = onboardingPageThreeFragment;
	}

	// Applies the seek bar value to the green or white filter, depending on the selected mode.
	@Override
	public void onProgressChanged(float value) {
		// An unassigned cameraViewModel throws UninitializedPropertyAccessException here, even
		// when the current mode would ignore the drag.
		OnboardingPageThreeFragment onboardingPageThreeFragment = this.fragment;
		SingleCameraViewModel singleCameraViewModel = onboardingPageThreeFragment.cameraViewModel;
		if (singleCameraViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
			throw null;
		}
		// The mode is read from the view model on every drag, not cached, so drags follow the
		// currently selected mode rather than this listener's kind.
		int mode = singleCameraViewModel.selectedMode.flow.getValue().intValue();
		// Mode 2 drives greenIntensity and the green filter, and mode 3 drives whiteIntensity and the white filter.
		// Modes 0 and 1 ignore the slider.
		if (mode != 2) {
			if (mode == 3) {
				SingleCameraViewModel singleCameraViewModel2 = onboardingPageThreeFragment.cameraViewModel;
				if (singleCameraViewModel2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
					throw null;
				}
				// The stored value is written together with the view's filter because emit
				// restores the slider from whiteIntensity. Without that, the slider and the
				// picture could disagree. The value is passed on without clamping or scaling.
				singleCameraViewModel2.whiteIntensity = value;
				OnboardingPageThreeBinding onboardingPageThreeBinding = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding);
				((CameraGLView) onboardingPageThreeBinding.cameraView).setWhiteFilterIntensity(value);
			}
		} else {
			SingleCameraViewModel singleCameraViewModel2 = onboardingPageThreeFragment.cameraViewModel;
			if (singleCameraViewModel2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
				throw null;
			}
			// Mirrors the white branch: greenIntensity is what emit restores when mode 2 returns,
			// so a drag to 0.6 reappears as progress 0.6.
			singleCameraViewModel2.greenIntensity = value;
			OnboardingPageThreeBinding onboardingPageThreeBinding2 = onboardingPageThreeFragment.binding;
			Intrinsics.checkNotNull(onboardingPageThreeBinding2);
			((CameraGLView) onboardingPageThreeBinding2.cameraView).setGreenFilterIntensity(value);
		}
	}

	/**
	 * Returns Unit.INSTANCE from both branches, telling the flow the value was handled without
	 * suspending; the continuation is never used. Each view access re-reads fragment.binding
	 * behind a null check, so an emission while the binding is null throws NullPointerException.
	 */
	@Override
	public Object emit(Object obj, Continuation continuationCallback) {
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		OnboardingPageThreeFragment onboardingPageThreeFragment = this.fragment;
		switch (kind) {
			case 0:
				// Highlights the selected camera mode and configures the seek bar for it.
				int mode = ((Number) obj).intValue();
				OnboardingPageThreeBinding onboardingPageThreeBinding = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding);
				// Mode 1 is the only mode that swaps the night-vision seek bar layout for the
				// flashlight switch. Every other value, including ones outside 0..3, shows the
				// seek bar and hides the switch.
				onboardingPageThreeBinding.layoutNightVisionSeekbar.setVisibility(mode != 1 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding2 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding2);
				onboardingPageThreeBinding2.layoutFlashlightSwitch.setVisibility(mode != 1 ? View.GONE : View.VISIBLE);
				OnboardingPageThreeBinding onboardingPageThreeBinding3 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding3);
				// The selected mode's button and label stay opaque and the rest drop to 0.4 alpha.
				// Its side markers are VISIBLE and the others GONE.
				onboardingPageThreeBinding3.nonButton.setAlpha(mode == 0 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding4 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding4);
				onboardingPageThreeBinding4.nonLabel.setAlpha(mode == 0 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding5 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding5);
				onboardingPageThreeBinding5.ivNonLeft.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding6 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding6);
				onboardingPageThreeBinding6.ivNonRight.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding7 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding7);
				onboardingPageThreeBinding7.flashButton.setAlpha(mode == 1 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding8 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding8);
				onboardingPageThreeBinding8.flashLabel.setAlpha(mode == 1 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding9 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding9);
				onboardingPageThreeBinding9.ivFlashLeft.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding10 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding10);
				onboardingPageThreeBinding10.ivFlashRight.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding11 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding11);
				onboardingPageThreeBinding11.greenButton.setAlpha(mode == 2 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding12 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding12);
				onboardingPageThreeBinding12.greenLabel.setAlpha(mode == 2 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding13 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding13);
				onboardingPageThreeBinding13.ivGreenLeft.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding14 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding14);
				onboardingPageThreeBinding14.ivGreenRight.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding15 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding15);
				onboardingPageThreeBinding15.whiteButton.setAlpha(mode == 3 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding16 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding16);
				onboardingPageThreeBinding16.whiteLabel.setAlpha(mode == 3 ? 1.0f : 0.4f);
				OnboardingPageThreeBinding onboardingPageThreeBinding17 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding17);
				onboardingPageThreeBinding17.ivWhiteLeft.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
				OnboardingPageThreeBinding onboardingPageThreeBinding18 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding18);
				onboardingPageThreeBinding18.ivWhiteRight.setVisibility(mode != 3 ? View.GONE : View.VISIBLE);
				// Only the green and white filters show a center icon on the seek bar.
				Integer centerIcon = (mode == 2 || mode == 3) ? R.drawable.ic_seekbar_center : null;
				if (centerIcon != null) {
					OnboardingPageThreeBinding onboardingPageThreeBinding19 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding19);
					Resources resources = onboardingPageThreeFragment.getResources();
					Drawable drawable = ResourcesCompat.getDrawable(resources, centerIcon.intValue(), null);
					onboardingPageThreeBinding19.seekBar.setCenterIcon(drawable);
				}
				// Progress is restored only for modes 2 and 3; for any other mode the slider keeps
				// its last position. The cameraViewModel check comes after the buttons are
				// restyled, so an unassigned view model throws with the restyling already done.
				if (mode != 2) {
					if (mode == 3) {
						OnboardingPageThreeBinding onboardingPageThreeBinding20 = onboardingPageThreeFragment.binding;
						Intrinsics.checkNotNull(onboardingPageThreeBinding20);
						SingleCameraViewModel singleCameraViewModel3 = onboardingPageThreeFragment.cameraViewModel;
						if (singleCameraViewModel3 != null) {
							onboardingPageThreeBinding20.seekBar.setProgress(singleCameraViewModel3.whiteIntensity);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
							throw null;
						}
					}
				} else {
					OnboardingPageThreeBinding onboardingPageThreeBinding21 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding21);
					SingleCameraViewModel singleCameraViewModel4 = onboardingPageThreeFragment.cameraViewModel;
					if (singleCameraViewModel4 != null) {
						onboardingPageThreeBinding21.seekBar.setProgress(singleCameraViewModel4.greenIntensity);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
						throw null;
					}
				}
				OnboardingPageThreeBinding onboardingPageThreeBinding22 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding22);
				// Runs last and is true only for mode 0, so mode 0 shows an empty slider while
				// modes 2 and 3 show the progress just restored.
				onboardingPageThreeBinding22.seekBar.setEmptySeekbar(mode == 0);
				return unit;
			default:
				// Switches the flashlight and updates the on/off switch.
				float flashlight = ((Number) obj).floatValue();
				OnboardingPageThreeBinding onboardingPageThreeBinding23 = onboardingPageThreeFragment.binding;
				Intrinsics.checkNotNull(onboardingPageThreeBinding23);
				boolean on = flashlight == 1.0f;
				CameraGLView cameraView = (CameraGLView) onboardingPageThreeBinding23.cameraView;
				cameraView.setFlashlight(on);
				if (flashlight == 0.0f) {
					OnboardingPageThreeBinding onboardingPageThreeBinding24 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding24);
					// The off and on branches mirror each other. Each sets both buttons, both
					// indicators and both labels, so no styling from the previous state survives a
					// toggle.
					Drawable drawable2 = ContextCompat.getDrawable(onboardingPageThreeFragment.requireContext(), R.drawable.bg_torch_off_active);
					onboardingPageThreeBinding24.offButton.setBackground(drawable2);
					OnboardingPageThreeBinding onboardingPageThreeBinding25 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding25);
					Drawable drawable3 = ContextCompat.getDrawable(onboardingPageThreeFragment.requireContext(), R.drawable.bg_torch_inactive);
					onboardingPageThreeBinding25.onButton.setBackground(drawable3);
					OnboardingPageThreeBinding onboardingPageThreeBinding26 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding26);
					// INVISIBLE rather than GONE keeps the hidden indicator's space, so the
					// switch does not shift when toggled.
					onboardingPageThreeBinding26.onIndicator.setVisibility(View.INVISIBLE);
					OnboardingPageThreeBinding onboardingPageThreeBinding27 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding27);
					onboardingPageThreeBinding27.offIndicator.setVisibility(View.VISIBLE);
					OnboardingPageThreeBinding onboardingPageThreeBinding28 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding28);
					onboardingPageThreeBinding28.offLabel.setTextColor(ContextCompat.getColor(onboardingPageThreeFragment.requireContext(), R.color.colorOnPrimary));
					OnboardingPageThreeBinding onboardingPageThreeBinding29 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding29);
					onboardingPageThreeBinding29.onLabel.setTextColor(ContextCompat.getColor(onboardingPageThreeFragment.requireContext(), R.color.gray));
				} else if (flashlight == 1.0f) {
					OnboardingPageThreeBinding onboardingPageThreeBinding30 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding30);
					Drawable drawable4 = ContextCompat.getDrawable(onboardingPageThreeFragment.requireContext(), R.drawable.bg_torch_on_active);
					onboardingPageThreeBinding30.onButton.setBackground(drawable4);
					OnboardingPageThreeBinding onboardingPageThreeBinding31 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding31);
					Drawable drawable5 = ContextCompat.getDrawable(onboardingPageThreeFragment.requireContext(), R.drawable.bg_torch_inactive);
					onboardingPageThreeBinding31.offButton.setBackground(drawable5);
					OnboardingPageThreeBinding onboardingPageThreeBinding32 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding32);
					onboardingPageThreeBinding32.onIndicator.setVisibility(View.VISIBLE);
					OnboardingPageThreeBinding onboardingPageThreeBinding33 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding33);
					onboardingPageThreeBinding33.offIndicator.setVisibility(View.INVISIBLE);
					OnboardingPageThreeBinding onboardingPageThreeBinding34 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding34);
					onboardingPageThreeBinding34.offLabel.setTextColor(ContextCompat.getColor(onboardingPageThreeFragment.requireContext(), R.color.gray_intense));
					OnboardingPageThreeBinding onboardingPageThreeBinding35 = onboardingPageThreeFragment.binding;
					Intrinsics.checkNotNull(onboardingPageThreeBinding35);
					onboardingPageThreeBinding35.onLabel.setTextColor(ContextCompat.getColor(onboardingPageThreeFragment.requireContext(), R.color.colorOnPrimary));
				}
				// Reached for every flashlight value, including ones that changed no styling.
				return unit;
		}
	}
}
