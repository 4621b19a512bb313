package app.onboarding;

import kotlin.Unit;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.tasks2.DrawableLoader;
import app.tasks2.ResourceHolder;
import app.util2.CommonUtils;


import listeners.SeekBarListener;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.presentation.onboarding.OnboardingPageFourFragment;
import com.milelia.security.viewmodels.PreviewRecorderViewModel;

import com.milelia.security.databinding.OnboardingPageFourBinding;
import androidx.core.content.ContextCompat;

/**
 * Drives page four from two directions. As a flow collector it receives the selected effect index
 * and restyles the page. As a seek bar listener it writes slider moves back through the recorder
 * view model. Going by the views and setters each index touches, 0 to 3 are boost, denoiser,
 * balance and compression.
 */
public final class PageFourSettingsListener implements FlowCollector<Object>, SeekBarListener {
	public final OnboardingPageFourFragment fragment;

	public PageFourSettingsListener(OnboardingPageFourFragment fragment) {
		this.fragment = fragment;
	}

	// Applies the seek bar value to the currently selected audio effect.
	@Override
	public void onProgressChanged(float value) {
		OnboardingPageFourFragment fragment = this.fragment;
		PreviewRecorderViewModel previewRecorderViewModel = fragment.recorderViewModel;
		if (previewRecorderViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
			throw null;
		}
		// An index outside 0..3 matches no case, so the slider move is dropped. recorderViewModel
		// must be set before the first callback, or the check above throws.
		switch (((Number) ((StateFlow) previewRecorderViewModel.selectedEffect).getValue()).intValue()) {
			case 0:
				// Boost is applied only while the media manager reports state 1. In any other
				// state the move is discarded and nothing is stored, so the slider can differ from
				// the stored boost until the effect is selected again.
				if (previewRecorderViewModel.mediaManager.getState() == 1) {
					previewRecorderViewModel.audioEffectsManager.setOutputGain(value);
					break;
				}
				break;
			case 1:
				// Snapping before the comparison means repeated callbacks inside one step make no
				// new denoiser call. emit shows a stored step n at progress n / 4, so step 3 sits
				// at 0.75. The snapping here has to stay on that quarter grid, or the slider jumps
				// when the effect is reselected.
				int i = CommonUtils.roundToQuarterStep(value);
				if (i != ((Number) ((StateFlow) previewRecorderViewModel.effectsConfig).getValue()).intValue()) {
					previewRecorderViewModel.audioEffectsManager.setDenoiserValue(CommonUtils.toIndex(i));
					break;
				}
				break;
			case 2:
				// Balance is stored after toBipolar and shown after toUnit in emit. The two
				// conversions must stay paired, or switching back to balance moves the slider.
				double d = CommonUtils.toBipolar(value);
				if (d != ((Number) previewRecorderViewModel.levelFlow.getValue()).doubleValue()) {
					previewRecorderViewModel.audioEffectsManager.setBalance(d);
					break;
				}
				break;
			case 3:
				// Unlike the denoiser, the snapped step goes to the setter unconverted, and emit
				// divides the stored value by 4 for display.
				int i2 = CommonUtils.roundToQuarterSteps(value);
				if (i2 != ((Number) ((StateFlow) previewRecorderViewModel.effectsState).getValue()).intValue()) {
					previewRecorderViewModel.audioEffectsManager.setCompressionValue(i2);
					break;
				}
				break;
		}
	}

	// Highlights the selected effect and configures the seek bar for it.
	@Override
	public Object emit(Object value, Continuation continuationCallback) {
		// The emitted value is the selected effect index. The binding is read again before every
		// change and must be non-null, so this collector may only run while the fragment's view
		// exists.
		int intValue = ((Number) value).intValue();
		OnboardingPageFourFragment onboardingPageFourFragment = this.fragment;
		OnboardingPageFourBinding onboardingPageFourBinding = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding);
		// The selected effect's icon and label stay fully opaque and the others drop to 0.4 alpha.
		// Its two side markers become VISIBLE (0) and the rest GONE (8). An index outside 0..3
		// dims everything and leaves the seek bar untouched.
		onboardingPageFourBinding.boostIcon.setAlpha(intValue == 0 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding2 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding2);
		onboardingPageFourBinding2.boostLabel.setAlpha(intValue == 0 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding3 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding3);
		onboardingPageFourBinding3.ivBoostLeft.setVisibility(intValue == 0 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding4 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding4);
		onboardingPageFourBinding4.ivBoostRight.setVisibility(intValue == 0 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding5 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding5);
		onboardingPageFourBinding5.denoiserIcon.setAlpha(intValue == 1 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding6 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding6);
		onboardingPageFourBinding6.denoiserLabel.setAlpha(intValue == 1 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding7 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding7);
		onboardingPageFourBinding7.ivDenoiserLeft.setVisibility(intValue == 1 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding8 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding8);
		onboardingPageFourBinding8.ivDenoiserRight.setVisibility(intValue == 1 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding9 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding9);
		onboardingPageFourBinding9.balanceIcon.setAlpha(intValue == 2 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding10 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding10);
		onboardingPageFourBinding10.balanceLabel.setAlpha(intValue == 2 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding11 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding11);
		onboardingPageFourBinding11.ivBalanceLeft.setVisibility(intValue == 2 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding12 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding12);
		onboardingPageFourBinding12.ivBalanceRight.setVisibility(intValue == 2 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding13 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding13);
		onboardingPageFourBinding13.compressionIcon.setAlpha(intValue == 3 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding14 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding14);
		onboardingPageFourBinding14.compressionLabel.setAlpha(intValue == 3 ? 1.0f : 0.4f);
		OnboardingPageFourBinding onboardingPageFourBinding15 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding15);
		onboardingPageFourBinding15.ivCompressionLeft.setVisibility(intValue == 3 ? 0 : 8);
		OnboardingPageFourBinding onboardingPageFourBinding16 = onboardingPageFourFragment.binding;
		Intrinsics.checkNotNull(onboardingPageFourBinding16);
		onboardingPageFourBinding16.ivCompressionRight.setVisibility(intValue == 3 ? 0 : 8);
		if (intValue == 0) {
			Resources resources = onboardingPageFourFragment.getResources();
			ThreadLocal threadLocal = ResourceHolder.threadLocal;
			// The icon may be null. In that case the tint is skipped and the seek bar gets a null
			// center icon.
			Drawable drawable = DrawableLoader.load(resources, 2131230964, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), 2131100534));
			}
			OnboardingPageFourBinding onboardingPageFourBinding17 = onboardingPageFourFragment.binding;
			Intrinsics.checkNotNull(onboardingPageFourBinding17);
			CustomVerticalSeekBar customVerticalSeekBar = onboardingPageFourBinding17.seekBar;
			// Scale is 0 for boost, 1 for denoiser and balance, and 2 for compression.
			customVerticalSeekBar.setScale(0);
			customVerticalSeekBar.setCenterIcon(drawable);
			PreviewRecorderViewModel previewRecorderViewModel = onboardingPageFourFragment.recorderViewModel;
			if (previewRecorderViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
				throw null;
			}
			// Progress is restored from the view model on every switch, so the slider shows the
			// stored value of the newly selected effect rather than the last one dragged. Boost is
			// read from levelConfig without conversion.
			customVerticalSeekBar.setProgress((float) ((Number) ((StateFlow) previewRecorderViewModel.levelConfig).getValue()).doubleValue());
		} else if (intValue == 1) {
			Resources resources = onboardingPageFourFragment.getResources();
			ThreadLocal threadLocal = ResourceHolder.threadLocal;
			Drawable drawable = DrawableLoader.load(resources, 2131230976, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), 2131100534));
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
			// The stored step is divided by 4, so step 2 shows at 0.5.
			customVerticalSeekBar.setProgress(((Number) ((StateFlow) previewRecorderViewModel.effectsConfig).getValue()).intValue() / 4.0f);
		} else if (intValue == 2) {
			Resources resources = onboardingPageFourFragment.getResources();
			ThreadLocal threadLocal = ResourceHolder.threadLocal;
			Drawable drawable = DrawableLoader.load(resources, 2131230963, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), 2131100534));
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
			customVerticalSeekBar.setProgress(CommonUtils.fromBipolar((float) ((Number) previewRecorderViewModel.levelFlow.getValue()).doubleValue()));
		} else if (intValue == 3) {
			Resources resources = onboardingPageFourFragment.getResources();
			ThreadLocal threadLocal = ResourceHolder.threadLocal;
			Drawable drawable = DrawableLoader.load(resources, 2131230974, null);
			if (drawable != null) {
				drawable.setTint(ContextCompat.getColor(onboardingPageFourFragment.requireContext(), 2131100534));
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
			customVerticalSeekBar.setProgress(((Number) ((StateFlow) previewRecorderViewModel.effectsState).getValue()).intValue() / 4.0f);
		}
		return Unit.INSTANCE;
	}
}
