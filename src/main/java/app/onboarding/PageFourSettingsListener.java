/*
 * Links the onboarding audio page's four effect controls to its PreviewRecorderViewModel in two
 * directions. As a SeekBarListener it turns slider drags into calls on the view model's
 * audioEffectsManager for whichever effect is selected. As a FlowCollector it takes an effect
 * index, restyles the four effect buttons, sets up the shared seek bar for that effect and
 * restores its progress from the stored outputGain, denoiser, balance or compression. Both paths
 * read the fragment's binding and recorderViewModel on every call rather than caching them, so the
 * fragment must assign both before the first drag or emission.
 */
package app.onboarding;

import android.view.View;

import com.milelia.security.R;

import kotlin.Unit;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import app.util.CommonUtils;


import listeners.SeekBarListener;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.presentation.onboarding.OnboardingPageFourFragment;
import com.milelia.security.viewmodels.PreviewRecorderViewModel;

import com.milelia.security.databinding.OnboardingPageFourBinding;
import androidx.core.content.ContextCompat;

/**
 * One instance serves both roles, so the slider and the effect buttons always act on the same
 * fragment. emit casts its value to Number, so a non-numeric value throws ClassCastException.
 */
public final class PageFourSettingsListener implements FlowCollector<Object>, SeekBarListener {
	/**
	 * The listener's only state; binding and recorderViewModel are read from it afresh on each
	 * call.
	 */
	public final OnboardingPageFourFragment fragment;

	public PageFourSettingsListener(OnboardingPageFourFragment fragment) {
		this.fragment = fragment;
	}

	// Applies the seek bar value to the currently selected audio effect.
	@Override
	public void onProgressChanged(float value) {
		// If recorderViewModel is not yet assigned, a drag ends in an
		// UninitializedPropertyAccessException from the check below rather than being ignored.
		OnboardingPageFourFragment fragment = this.fragment;
		PreviewRecorderViewModel previewRecorderViewModel = fragment.recorderViewModel;
		if (previewRecorderViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
			throw null;
		}
		// The effect is read from selectedEffect at the moment of each drag, not remembered from
		// emit. An index outside 0..3 matches no case, so the drag changes nothing.
		switch (previewRecorderViewModel.selectedEffect.getValue().intValue()) {
			case 0:
				// Boost is the one effect applied without comparing against its stored value. It
				// is applied only while mediaManager.getFocusState() returns 1; in any other state
				// the drag is discarded, not queued.
				if (previewRecorderViewModel.mediaManager.getFocusState() == 1) {
					previewRecorderViewModel.audioEffectsManager.setOutputGain(value);
					break;
				}
				break;
			case 1:
				// The step is compared with the stored denoiser value so that drags which give the
				// same step make no call. emit maps the stored value back as value / 4.0, so a
				// stored 2 restores progress 0.5.
				int denoiserStep = CommonUtils.roundToQuarterStep(value);
				if (denoiserStep != previewRecorderViewModel.denoiser.getValue().intValue()) {
					previewRecorderViewModel.audioEffectsManager.setDenoiserValue(CommonUtils.toIndex(denoiserStep));
					break;
				}
				break;
			case 2:
				// Positions whose result equals the stored balance are skipped by exact double
				// comparison. emit uses CommonUtils.fromBipolar for the way back, so the two must
				// be changed together or a reselected balance will not show where it was set.
				double balance = CommonUtils.toBipolar(value);
				if (balance != previewRecorderViewModel.balance.getValue().doubleValue()) {
					previewRecorderViewModel.audioEffectsManager.setBalance(balance);
					break;
				}
				break;
			case 3:
				// Compression uses roundToQuarterSteps, not the roundToQuarterStep used for the
				// denoiser, and passes the step to setCompressionValue with no toIndex. emit
				// restores it as step / 4.0, so a stored 3 shows as 0.75.
				int compressionStep = CommonUtils.roundToQuarterSteps(value);
				if (compressionStep != previewRecorderViewModel.compression.getValue().intValue()) {
					previewRecorderViewModel.audioEffectsManager.setCompressionValue(compressionStep);
					break;
				}
				break;
		}
	}

	// Highlights the selected effect and configures the seek bar for it.
	@Override
	public Object emit(Object value, Continuation continuationCallback) {
		// A value that is not a Number throws before any view is touched.
		int effect = ((Number) value).intValue();
		OnboardingPageFourFragment onboardingPageFourFragment = this.fragment;
		OnboardingPageFourBinding onboardingPageFourBinding = onboardingPageFourFragment.binding;
		// Each view is reached through a fresh read of fragment.binding with a null check, so emit
		// may only run while the binding is set. A null binding throws NullPointerException at the
		// first check, before any view changes.
		Intrinsics.checkNotNull(onboardingPageFourBinding);
		// The selected effect's icon and label stay fully opaque and the others drop to 0.4 alpha.
		// Its two side markers become VISIBLE and the rest GONE. An index outside 0..3
		// dims everything and leaves the seek bar untouched.
		onboardingPageFourBinding.boostIcon.setAlpha(effect == 0 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding2 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding2);
		onboardingPageFourBinding2.boostLabel.setAlpha(effect == 0 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding3 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding3);
		onboardingPageFourBinding3.ivBoostLeft.setVisibility(effect == 0 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding4 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding4);
		onboardingPageFourBinding4.ivBoostRight.setVisibility(effect == 0 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding5 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding5);
		onboardingPageFourBinding5.denoiserIcon.setAlpha(effect == 1 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding6 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding6);
		onboardingPageFourBinding6.denoiserLabel.setAlpha(effect == 1 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding7 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding7);
		onboardingPageFourBinding7.ivDenoiserLeft.setVisibility(effect == 1 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding8 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding8);
		onboardingPageFourBinding8.ivDenoiserRight.setVisibility(effect == 1 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding9 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding9);
		onboardingPageFourBinding9.balanceIcon.setAlpha(effect == 2 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding10 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding10);
		onboardingPageFourBinding10.balanceLabel.setAlpha(effect == 2 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding11 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding11);
		onboardingPageFourBinding11.ivBalanceLeft.setVisibility(effect == 2 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding12 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding12);
		onboardingPageFourBinding12.ivBalanceRight.setVisibility(effect == 2 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding13 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding13);
		onboardingPageFourBinding13.compressionIcon.setAlpha(effect == 3 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding14 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding14);
		onboardingPageFourBinding14.compressionLabel.setAlpha(effect == 3 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding15 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding15);
		onboardingPageFourBinding15.ivCompressionLeft.setVisibility(effect == 3 ? View.VISIBLE : View.GONE);
		OnboardingPageFourBinding onboardingPageFourBinding16 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding16);
		onboardingPageFourBinding16.ivCompressionRight.setVisibility(effect == 3 ? View.VISIBLE : View.GONE);
		// At most one branch below runs per emission. Each loads that effect's icon, tints it,
		// hands it to the seek bar with the effect's scale code, and then restores progress. Boost
		// uses scale 0, denoiser and balance use 1, and compression uses 2.
		if (effect == 0) {
			Resources resources = onboardingPageFourFragment.getResources();
			Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_boost_ic, null);
			// getDrawable can return null; in that case the tint is skipped and setCenterIcon
			// receives null.
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), R.color.colorOnPrimary));
			}
			OnboardingPageFourBinding onboardingPageFourBinding17 = onboardingPageFourFragment.binding;
			Intrinsics.checkNotNull(onboardingPageFourBinding17);
			CustomVerticalSeekBar customVerticalSeekBar = onboardingPageFourBinding17.seekBar;
			customVerticalSeekBar.setScale(0);
			customVerticalSeekBar.setCenterIcon(drawable);
			// recorderViewModel is checked only after the icon and scale are set. If it is
			// unassigned, the call throws with the seek bar already reconfigured.
			PreviewRecorderViewModel previewRecorderViewModel = onboardingPageFourFragment.recorderViewModel;
			if (previewRecorderViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
				throw null;
			}
			// Progress is restored from the view model on every switch, so the slider shows the
			// stored value of the newly selected effect rather than the last one dragged. Boost is
			// read from outputGain without conversion.
			customVerticalSeekBar.setProgress((float) previewRecorderViewModel.outputGain.getValue().doubleValue());
		} else if (effect == 1) {
			Resources resources = onboardingPageFourFragment.getResources();
			Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_denoiser_ic, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), R.color.colorOnPrimary));
			}
			OnboardingPageFourBinding onboardingPageFourBinding17 = onboardingPageFourFragment.binding;
			Intrinsics.checkNotNull(onboardingPageFourBinding17);
			CustomVerticalSeekBar customVerticalSeekBar = onboardingPageFourBinding17.seekBar;
			customVerticalSeekBar.setScale(1);
			customVerticalSeekBar.setCenterIcon(drawable);
			PreviewRecorderViewModel previewRecorderViewModel = onboardingPageFourFragment.recorderViewModel;
			if (previewRecorderViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
				throw null;
			}
			// denoiser is read as an int, and dividing by 4.0f rather than 4 keeps the fraction,
			// so a stored 1 gives 0.25 instead of 0.
			customVerticalSeekBar.setProgress(previewRecorderViewModel.denoiser.getValue().intValue() / 4.0f);
		} else if (effect == 2) {
			Resources resources = onboardingPageFourFragment.getResources();
			Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_balance_ic, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), R.color.colorOnPrimary));
			}
			OnboardingPageFourBinding onboardingPageFourBinding17 = onboardingPageFourFragment.binding;
			Intrinsics.checkNotNull(onboardingPageFourBinding17);
			CustomVerticalSeekBar customVerticalSeekBar = onboardingPageFourBinding17.seekBar;
			customVerticalSeekBar.setScale(1);
			customVerticalSeekBar.setCenterIcon(drawable);
			PreviewRecorderViewModel previewRecorderViewModel = onboardingPageFourFragment.recorderViewModel;
			if (previewRecorderViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
				throw null;
			}
			// balance is narrowed from double to float before fromBipolar turns it back into a
			// slider position.
			customVerticalSeekBar.setProgress(CommonUtils.fromBipolar((float) previewRecorderViewModel.balance.getValue().doubleValue()));
		} else if (effect == 3) {
			Resources resources = onboardingPageFourFragment.getResources();
			Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_compress_ic, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), R.color.colorOnPrimary));
			}
			OnboardingPageFourBinding onboardingPageFourBinding17 = onboardingPageFourFragment.binding;
			Intrinsics.checkNotNull(onboardingPageFourBinding17);
			CustomVerticalSeekBar customVerticalSeekBar = onboardingPageFourBinding17.seekBar;
			customVerticalSeekBar.setScale(2);
			customVerticalSeekBar.setCenterIcon(drawable);
			PreviewRecorderViewModel previewRecorderViewModel = onboardingPageFourFragment.recorderViewModel;
			if (previewRecorderViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
				throw null;
			}
			// Uses the same / 4.0f mapping as the denoiser, so a stored compression of 4 restores
			// progress 1.0.
			customVerticalSeekBar.setProgress(previewRecorderViewModel.compression.getValue().intValue() / 4.0f);
		}
		// Returning Unit.INSTANCE tells the flow the value was handled without suspending; the
		// continuation is never used.
		return Unit.INSTANCE;
	}
}
