/*
 * Pushes camera screen state into the fragment's views and sends slider moves back to the camera
 * and hearing-aid view models. Each instance is built with a mode number, and that number picks
 * the branch in both callbacks. As a FlowCollector, emit casts each incoming value to the type its
 * branch expects. That value then sets view visibility, icon alpha, seek bar scale and progress,
 * camera zoom, the flashlight and the record button. As a SeekBarListener, onProgressChanged reads
 * the current filter or sound mode from the view model and sends the new value to the matching
 * setter. Both callbacks read the fragment's binding and view models on each call, so these must
 * be set before any event arrives.
 */
package app.camera.ui;

import com.milelia.security.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.milelia.security.databinding.CameraLayoutBinding;
import listeners.SeekBarListener;
import app.util.CommonUtils;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.CameraHearingAidViewModel;
import com.milelia.security.viewmodels.SingleCameraViewModel;

/**
 * Applies camera screen state (settings panels, night vision and sound modes, zoom, flashlight,
 * recording state) to the fragment's views and forwards seek bar changes to the view models.
 * The mode passed to the constructor selects which state or seek bar this instance handles.
 */
public final class CameraSettingsBinder implements FlowCollector,
        SeekBarListener {
    /**
     * Selects the branch in both callbacks. In onProgressChanged, 3 means the night vision seek bar
     * and every other value means the sound seek bar. In emit each case reads a differently typed
     * value, so an instance must only be fed the state its mode was built for.
     */
    public final int mode;
    /**
     * The fragment that owns the binding and both view models. Every branch re-reads
     * fragment.binding and the view model fields on each call instead of caching them, so it
     * always acts on the fragment's current objects.
     */
    public final CameraFragment fragment;

    /**
     * Stores the mode and fragment without checking them. A mode that has no case of its own falls
     * to the default branch of whichever callback is invoked.
     */
    public CameraSettingsBinder(int mode, CameraFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Sends a slider position to the camera or the audio chain. The target is chosen by this.mode
     * and by the filter or sound mode in the view model at the moment of the event, not at
     * construction time.
     */
    @Override
    public void onProgressChanged(float progress) {
        // Only mode 3 has its own case here. Every other mode, including those that emit handles
        // as state, goes to the sound branch.
        switch (mode) {
            case 3:
                {
                    CameraFragment fragment = this.fragment;
                    SingleCameraViewModel cameraViewModel = fragment.cameraViewModel;
                    // If cameraViewModel is still unset, this throws
                    // UninitializedPropertyAccessException naming the field. The throw null after
                    // it is never reached and only ends the branch.
                    if (cameraViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    // The filter mode is read from the StateFlow's current value, so a slider move
                    // made just after a filter change is applied to the new filter.
                    int intValue = ((Number) cameraViewModel.filterMode.stateFlow.getValue())
                            .intValue();
                    // Only filters 2 and 3 take intensity from this slider. For filters 0 and 1
                    // the event is dropped and no state changes.
                    if (intValue != 2) {
                        if (intValue == 3) {
                            SingleCameraViewModel cameraViewModel1 = fragment.cameraViewModel;
                            if (cameraViewModel1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                            // whiteIntensity keeps the white intensity, so mode 2 can put the seek bar back
                            // to it when white is selected again.
                            cameraViewModel1.whiteIntensity = progress;
                            CameraLayoutBinding binding = fragment.binding;
                            // checkNotNull throws NullPointerException if the fragment's binding
                            // is null, so a slider event after the binding is cleared fails here.
                            Intrinsics.checkNotNull(binding);
                            // The view model field is written before the camera view is updated.
                            // That way mode 2 can restore the value even if the view call has no
                            // lasting effect.
                            binding.cameraView.setWhiteFilterIntensity(progress);
                        }
                    } else {
                        SingleCameraViewModel cameraViewModel1 = fragment.cameraViewModel;
                        if (cameraViewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // greenIntensity keeps the green intensity, restored by mode 2 when green is
                        // selected again.
                        cameraViewModel1.greenIntensity = progress;
                        CameraLayoutBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.cameraView.setGreenFilterIntensity(progress);
                    }
                    return;
                }
            // Sound branch, used by every mode except 3. The sound mode read below picks among
            // output gain (0), denoiser (1), balance (2) and compression (3).
            default:
                {
                    CameraFragment fragment = this.fragment;
                    SingleCameraViewModel cameraViewModel = fragment.cameraViewModel;
                    if (cameraViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    // As in the filter branch, the current soundMode value is read when the event
                    // arrives.
                    int intValue = ((Number) cameraViewModel.soundMode.stateFlow.getValue())
                            .intValue();
                    // Sound modes other than 0 to 3 match no inner branch, and the event is
                    // ignored.
                    if (intValue != 0) {
                        if (intValue == 1) {
                            // Like cameraViewModel, hearingAidViewModel must be assigned before
                            // this branch runs, or this throws
                            // UninitializedPropertyAccessException.
                            CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                            if (hearingAidViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                                throw null;
                            }
                            // The raw float is rounded before it is compared. Small slider moves
                            // that round to the same step therefore send nothing to
                            // audioEffectsManager.
                            int quarterStep = CommonUtils.roundToQuarterStep(progress);
                            // The rounded step is compared with the denoiser flow's current value.
                            // Only a different step reaches setDenoiserValue, which avoids
                            // repeated calls while the finger moves inside one step.
                            if (quarterStep != ((Number) ((StateFlow) hearingAidViewModel.denoiser).getValue())
                                    .intValue()) {
                                // setDenoiserValue gets the index that CommonUtils.toIndex derives
                                // from the step, not the step itself. The comparison above still
                                // uses the step.
                                int index = CommonUtils.toIndex(quarterStep);
                                hearingAidViewModel.audioEffectsManager.setDenoiserValue(index);
                            }
                        } else if (intValue == 2) {
                            CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                            if (hearingAidViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                                throw null;
                            }
                            // Uses exact double equality: the balance is sent only when the
                            // converted value differs from the current one. Mode 5 maps it back to
                            // bar progress with fromBipolar.
                            double bipolar = CommonUtils.toBipolar(progress);
                            // Because this is exact equality on doubles, any change in the
                            // converted value, however small, causes a setBalance call.
                            if (bipolar != ((Number) hearingAidViewModel.balance.getValue()).doubleValue()) {
                                hearingAidViewModel.audioEffectsManager.setBalance(bipolar);
                            }
                        } else if (intValue == 3) {
                            CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                            if (hearingAidViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                                throw null;
                            }
                            // The compression step is compared and sent as is, with no index
                            // mapping, unlike the denoiser. Mode 5 divides the stored value by 4
                            // to turn it back into bar progress.
                            int quarterSteps = CommonUtils.roundToQuarterSteps(progress);
                            if (quarterSteps != ((Number) ((StateFlow) hearingAidViewModel.compression).getValue())
                                    .intValue()) {
                                // Only a value that differs from the compression flow reaches the
                                // audio manager, so a step is sent once per change.
                                hearingAidViewModel.audioEffectsManager.setCompressionValue(quarterSteps);
                            }
                        }
                    } else {
                        // Sound mode 0 has no comparison with the current value. Every progress
                        // event may reach setOutputGain.
                        CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                        if (hearingAidViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                            throw null;
                        }
                        // Output gain is applied only while mediaManager reports focus state 1. In
                        // any other state the slider move is dropped and nothing is saved for
                        // later.
                        if (hearingAidViewModel.mediaManager.getFocusState() == 1) {
                            hearingAidViewModel.audioEffectsManager.setOutputGain(progress);
                        }
                    }
                    // Each branch returns here, so case 3 and the default never fall into each
                    // other.
                    return;
                }
        }
    }

    /**
     * Collects one value from the flow this instance is attached to. It updates views
     * synchronously and returns Unit.INSTANCE, so it never suspends and never uses the
     * continuation. A value of the wrong type for the mode causes a ClassCastException at the cast
     * in its branch.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        // Alpha for options that are not selected. In modes 2 and 5 the selected option gets 1.0
        // and the rest get 0.4.
        float dimmedAlpha = 0.4F;
        // Hidden panels are GONE, so they take no layout space.
        Unit unit = Unit.INSTANCE;
        // The fragment is read once here, but its binding and view model fields are read again at
        // each step below.
        CameraFragment fragment = this.fragment;
        // There is no case for modes 3 and 6. An instance with either of these modes falls to the
        // default branch, which expects a Boolean.
        switch (this.mode) {
            case 0:
                {
                    // Mode 0 gets a Boolean that shows or hides the whole settings layout.
                    boolean booleanValue = (Boolean) value;
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View layoutSetting = binding.layoutSetting;
                    Intrinsics.checkNotNullExpressionValue(layoutSetting, "layoutSetting");
                    layoutSetting.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    return unit;
                }
            case 1:
                {
                    // Mode 1 gets a Boolean that toggles the night vision options row, along with
                    // one control that depends on the filter currently selected.
                    boolean booleanValue = (Boolean) value;
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View layoutNightVisionOptions = binding.layoutNightVisionOptions;
                    Intrinsics.checkNotNullExpressionValue(layoutNightVisionOptions, "layoutNightVisionOptions");
                    layoutNightVisionOptions.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    SingleCameraViewModel cameraViewModel = fragment.cameraViewModel;
                    if (cameraViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    // With filter 1 selected, the flashlight switch follows the Boolean. With any
                    // other filter, the night vision seek bar does. The control not chosen keeps
                    // its current visibility.
                    if (((Number) cameraViewModel.filterMode.stateFlow.getValue()).intValue() != 1) {
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        View layoutNightVisionSeekbar = binding1.layoutNightVisionSeekbar;
                        Intrinsics.checkNotNullExpressionValue(layoutNightVisionSeekbar, "layoutNightVisionSeekbar");
                        layoutNightVisionSeekbar.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    } else {
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        View layoutFlashlightSwitch = binding1.layoutFlashlightSwitch;
                        Intrinsics.checkNotNullExpressionValue(layoutFlashlightSwitch, "layoutFlashlightSwitch");
                        layoutFlashlightSwitch.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    }
                    return unit;
                }
            case 2:
                {
                    // Mode 2 gets the selected filter as an int: 0, 1, 2 (green) or 3 (white). The
                    // branch restyles all four options around it.
                    int intValue = ((Number) value).intValue();
                    SingleCameraViewModel cameraViewModel = fragment.cameraViewModel;
                    if (cameraViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    // Night vision seek bar and flashlight switch visibility change only when
                    // night vision is supported. Otherwise both stay as they were, while the
                    // option styling below still updates.
                    if ((Boolean) cameraViewModel.nightVisionSupported.stateFlow.getValue()) {
                        CameraLayoutBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View layoutNightVisionSeekbar = binding.layoutNightVisionSeekbar;
                        Intrinsics.checkNotNullExpressionValue(layoutNightVisionSeekbar, "layoutNightVisionSeekbar");
                        // The two controls are exclusive: filter 1 shows only the flashlight
                        // switch, and filters 0, 2 and 3 show only the seek bar.
                        layoutNightVisionSeekbar.setVisibility(intValue != 1 ? View.VISIBLE : View.GONE);
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        View layoutFlashlightSwitch = binding1.layoutFlashlightSwitch;
                        Intrinsics.checkNotNullExpressionValue(layoutFlashlightSwitch, "layoutFlashlightSwitch");
                        layoutFlashlightSwitch.setVisibility(intValue == 1 ? View.VISIBLE : View.GONE);
                    }
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Each option has an icon and a label that both get 1.0 or 0.4. For example,
                    // with filter 2 only ivGreen and tvGreen get 1.0, and the other six views get
                    // 0.4.
                    float nonAlphaFirst = intValue == 0 ? 1.0F : dimmedAlpha;
                    binding.ivNon.setAlpha(nonAlphaFirst);
                    CameraLayoutBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    float nonAlphaSecond = intValue == 0 ? 1.0F : dimmedAlpha;
                    binding1.tvNon.setAlpha(nonAlphaSecond);
                    CameraLayoutBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View ivNonLeft = binding2.ivNonLeft;
                    Intrinsics.checkNotNullExpressionValue(ivNonLeft, "ivNonLeft");
                    // The left and right markers of an option are shown only for the selected one
                    // and are GONE for the others.
                    ivNonLeft.setVisibility(intValue == 0 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View ivNonRight = binding3.ivNonRight;
                    Intrinsics.checkNotNullExpressionValue(ivNonRight, "ivNonRight");
                    ivNonRight.setVisibility(intValue == 0 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    float flashAlphaFirst = intValue == 1 ? 1.0F : dimmedAlpha;
                    binding4.ivFlash.setAlpha(flashAlphaFirst);
                    CameraLayoutBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    float flashAlphaSecond = intValue == 1 ? 1.0F : dimmedAlpha;
                    binding5.tvFlash.setAlpha(flashAlphaSecond);
                    CameraLayoutBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    View ivFlashLeft = binding6.ivFlashLeft;
                    Intrinsics.checkNotNullExpressionValue(ivFlashLeft, "ivFlashLeft");
                    ivFlashLeft.setVisibility(intValue == 1 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    View ivFlashRight = binding7.ivFlashRight;
                    Intrinsics.checkNotNullExpressionValue(ivFlashRight, "ivFlashRight");
                    ivFlashRight.setVisibility(intValue == 1 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    float greenAlphaFirst = intValue == 2 ? 1.0F : dimmedAlpha;
                    binding8.ivGreen.setAlpha(greenAlphaFirst);
                    CameraLayoutBinding binding9 = fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    float greenAlphaSecond = intValue == 2 ? 1.0F : dimmedAlpha;
                    binding9.tvGreen.setAlpha(greenAlphaSecond);
                    CameraLayoutBinding binding10 = fragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    View ivGreenLeft = binding10.ivGreenLeft;
                    Intrinsics.checkNotNullExpressionValue(ivGreenLeft, "ivGreenLeft");
                    ivGreenLeft.setVisibility(intValue == 2 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding11 = fragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    View ivGreenRight = binding11.ivGreenRight;
                    Intrinsics.checkNotNullExpressionValue(ivGreenRight, "ivGreenRight");
                    ivGreenRight.setVisibility(intValue == 2 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding12 = fragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    float whiteAlphaFirst = intValue == 3 ? 1.0F : dimmedAlpha;
                    binding12.ivWhite.setAlpha(whiteAlphaFirst);
                    CameraLayoutBinding binding13 = fragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    float whiteAlphaSecond = intValue == 3 ? 1.0F : dimmedAlpha;
                    binding13.tvWhite.setAlpha(whiteAlphaSecond);
                    CameraLayoutBinding binding14 = fragment.binding;
                    Intrinsics.checkNotNull(binding14);
                    View ivWhiteLeft = binding14.ivWhiteLeft;
                    Intrinsics.checkNotNullExpressionValue(ivWhiteLeft, "ivWhiteLeft");
                    ivWhiteLeft.setVisibility(intValue == 3 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding15 = fragment.binding;
                    Intrinsics.checkNotNull(binding15);
                    View ivWhiteRight = binding15.ivWhiteRight;
                    Intrinsics.checkNotNullExpressionValue(ivWhiteRight, "ivWhiteRight");
                    ivWhiteRight.setVisibility(intValue == 3 ? View.VISIBLE : View.GONE);
                    // Only filters 2 and 3 set a center icon. For 0 and 1 the seek bar keeps
                    // whatever icon it had before.
                    Integer iconResource;
                    if (intValue != 2 && intValue != 3) {
                        iconResource = null;
                    } else {
                        iconResource = R.drawable.ic_seekbar_center;
                    }
                    if (iconResource != null) {
                        CameraLayoutBinding binding16 = fragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        Resources resources = fragment.getResources();
                        // ResourcesCompat.getDrawable is called with a null theme, so the drawable
                        // is loaded without theme attributes.
                        Drawable drawable = ResourcesCompat.getDrawable(resources, iconResource, null);
                        binding16.nightVisionSeekbar.setCenterIcon(drawable);
                    }
                    // Restores the intensity saved by onProgressChanged for the chosen filter, so
                    // switching between green and white brings back each one's own level.
                    if (intValue != 2) {
                        // Filters 0 and 1 leave the seek bar progress as it is, since only green
                        // and white keep a saved intensity.
                        if (intValue == 3) {
                            CameraLayoutBinding binding16 = fragment.binding;
                            Intrinsics.checkNotNull(binding16);
                            SingleCameraViewModel cameraViewModel1 = fragment.cameraViewModel;
                            if (cameraViewModel1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                            // Reads the field that onProgressChanged mode 3 writes, so the bar
                            // shows the last white level the user set in this view model.
                            float whiteIntensity = cameraViewModel1.whiteIntensity;
                            binding16.nightVisionSeekbar.setProgress(whiteIntensity);
                        }
                    } else {
                        CameraLayoutBinding binding16 = fragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        SingleCameraViewModel cameraViewModel1 = fragment.cameraViewModel;
                        if (cameraViewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        float greenIntensity = cameraViewModel1.greenIntensity;
                        binding16.nightVisionSeekbar.setProgress(greenIntensity);
                    }
                    CameraLayoutBinding binding16 = fragment.binding;
                    Intrinsics.checkNotNull(binding16);
                    // The seek bar is marked empty only for filter 0. Any other filter, including
                    // 1, clears that state.
                    boolean emptySeekbar = intValue == 0;
                    binding16.nightVisionSeekbar.setEmptySeekbar(emptySeekbar);
                    return unit;
                }
            case 4:
                {
                    // Mode 4 gets a Boolean that shows or hides both the sound options row and the
                    // sound seek bar together.
                    boolean booleanValue = (Boolean) value;
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View layoutSoundOptions = binding.layoutSoundOptions;
                    Intrinsics.checkNotNullExpressionValue(layoutSoundOptions, "layoutSoundOptions");
                    layoutSoundOptions.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    View layoutSoundSeekbar = binding1.layoutSoundSeekbar;
                    Intrinsics.checkNotNullExpressionValue(layoutSoundSeekbar, "layoutSoundSeekbar");
                    layoutSoundSeekbar.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    return unit;
                }
            case 5:
                {
                    // Mode 5 gets the sound mode: 0 (boost), 1 (denoiser), 2 (balance) or 3
                    // (compression). It restyles the four options and then reconfigures
                    // soundSeekbar for the selected one.
                    int intValue = ((Number) value).intValue();
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Same alpha rule as mode 2: for example, sound mode 1 gives ivDenoiser and
                    // tvDenoiser 1.0, and the boost, balance and compression views 0.4.
                    float boostAlphaFirst = intValue == 0 ? 1.0F : dimmedAlpha;
                    binding.ivBoost.setAlpha(boostAlphaFirst);
                    CameraLayoutBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    float boostAlphaSecond = intValue == 0 ? 1.0F : dimmedAlpha;
                    binding1.tvBoost.setAlpha(boostAlphaSecond);
                    CameraLayoutBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View ivBoostLeft = binding2.ivBoostLeft;
                    Intrinsics.checkNotNullExpressionValue(ivBoostLeft, "ivBoostLeft");
                    ivBoostLeft.setVisibility(intValue == 0 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View ivBoostRight = binding3.ivBoostRight;
                    Intrinsics.checkNotNullExpressionValue(ivBoostRight, "ivBoostRight");
                    ivBoostRight.setVisibility(intValue == 0 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    float denoiserAlphaFirst = intValue == 1 ? 1.0F : dimmedAlpha;
                    binding4.ivDenoiser.setAlpha(denoiserAlphaFirst);
                    CameraLayoutBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    float denoiserAlphaSecond = intValue == 1 ? 1.0F : dimmedAlpha;
                    binding5.tvDenoiser.setAlpha(denoiserAlphaSecond);
                    CameraLayoutBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    View ivDenoiserLeft = binding6.ivDenoiserLeft;
                    Intrinsics.checkNotNullExpressionValue(ivDenoiserLeft, "ivDenoiserLeft");
                    ivDenoiserLeft.setVisibility(intValue == 1 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    View ivDenoiserRight = binding7.ivDenoiserRight;
                    Intrinsics.checkNotNullExpressionValue(ivDenoiserRight, "ivDenoiserRight");
                    ivDenoiserRight.setVisibility(intValue == 1 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    float balanceAlphaFirst = intValue == 2 ? 1.0F : dimmedAlpha;
                    binding8.ivBalance.setAlpha(balanceAlphaFirst);
                    CameraLayoutBinding binding9 = fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    float balanceAlphaSecond = intValue == 2 ? 1.0F : dimmedAlpha;
                    binding9.tvBalance.setAlpha(balanceAlphaSecond);
                    CameraLayoutBinding binding10 = fragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    View ivBalanceLeft = binding10.ivBalanceLeft;
                    Intrinsics.checkNotNullExpressionValue(ivBalanceLeft, "ivBalanceLeft");
                    ivBalanceLeft.setVisibility(intValue == 2 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding11 = fragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    View ivBalanceRight = binding11.ivBalanceRight;
                    Intrinsics.checkNotNullExpressionValue(ivBalanceRight, "ivBalanceRight");
                    ivBalanceRight.setVisibility(intValue == 2 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding12 = fragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    float compressionAlphaFirst = intValue == 3 ? 1.0F : dimmedAlpha;
                    binding12.ivCompression.setAlpha(compressionAlphaFirst);
                    CameraLayoutBinding binding13 = fragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    float compressionAlphaSecond = intValue == 3 ? 1.0F : dimmedAlpha;
                    binding13.tvCompression.setAlpha(compressionAlphaSecond);
                    CameraLayoutBinding binding14 = fragment.binding;
                    Intrinsics.checkNotNull(binding14);
                    View ivCompressionLeft = binding14.ivCompressionLeft;
                    Intrinsics.checkNotNullExpressionValue(ivCompressionLeft, "ivCompressionLeft");
                    ivCompressionLeft.setVisibility(intValue == 3 ? View.VISIBLE : View.GONE);
                    CameraLayoutBinding binding15 = fragment.binding;
                    Intrinsics.checkNotNull(binding15);
                    View ivCompressionRight = binding15.ivCompressionRight;
                    Intrinsics.checkNotNullExpressionValue(ivCompressionRight, "ivCompressionRight");
                    ivCompressionRight.setVisibility(intValue == 3 ? View.VISIBLE : View.GONE);
                    // Each sound mode loads its own center icon and scale and restores progress
                    // from its own view model value. Values outside 0 to 3 restyle the options
                    // above but leave the seek bar unchanged.
                    if (intValue != 0) {
                        if (intValue != 1) {
                            if (intValue != 2) {
                                if (intValue == 3) {
                                    Resources resources = fragment.getResources();
                                    // getDrawable may return null. The null check skips tinting
                                    // but still passes the result to setCenterIcon below.
                                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_compress_ic, null);
                                    if (drawable != null) {
                                        // The icon is tinted with colorOnPrimary from the
                                        // fragment's context. requireContext throws
                                        // IllegalStateException if the fragment is not attached.
                                        drawable.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.colorOnPrimary));
                                    }
                                    CameraLayoutBinding binding16 = fragment.binding;
                                    Intrinsics.checkNotNull(binding16);
                                    CustomVerticalSeekBar seekBar = binding16.soundSeekbar;
                                    // Compression and denoiser both use scale 2, balance uses 1,
                                    // and boost uses 0.
                                    seekBar.setScale(2);
                                    seekBar.setCenterIcon(drawable);
                                    CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                                    if (hearingAidViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                                        throw null;
                                    }
                                    // Restores the compression level in quarters, matching
                                    // onProgressChanged: level 2 gives 0.5.
                                    seekBar.setProgress(((Number) ((StateFlow) hearingAidViewModel.compression).getValue())
                                            .intValue() / 4.0F);
                                }
                            } else {
                                Resources resources = fragment.getResources();
                                Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_balance_ic, null);
                                if (drawable != null) {
                                    drawable.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.colorOnPrimary));
                                }
                                CameraLayoutBinding binding16 = fragment.binding;
                                Intrinsics.checkNotNull(binding16);
                                CustomVerticalSeekBar seekBar = binding16.soundSeekbar;
                                seekBar.setScale(1);
                                seekBar.setCenterIcon(drawable);
                                CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                                if (hearingAidViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                                    throw null;
                                }
                                // Balance is kept as a double in the view model and turned back
                                // into bar progress by fromBipolar.
                                seekBar.setProgress(CommonUtils.fromBipolar((float) ((Number) hearingAidViewModel.balance.getValue()).doubleValue()));
                            }
                        } else {
                            Resources resources = fragment.getResources();
                            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_denoiser_ic, null);
                            if (drawable != null) {
                                drawable.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.colorOnPrimary));
                            }
                            CameraLayoutBinding binding16 = fragment.binding;
                            Intrinsics.checkNotNull(binding16);
                            CustomVerticalSeekBar seekBar = binding16.soundSeekbar;
                            seekBar.setScale(2);
                            seekBar.setCenterIcon(drawable);
                            CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                            if (hearingAidViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                                throw null;
                            }
                            // The stored denoiser value is divided by 4.0F, so the division is in
                            // floats. For example, 3 gives progress 0.75, where integer division
                            // would give 0.
                            seekBar.setProgress(((Number) ((StateFlow) hearingAidViewModel.denoiser).getValue()).intValue()
                                    / 4.0F);
                        }
                    } else {
                        Resources resources = fragment.getResources();
                        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_boost_ic, null);
                        if (drawable != null) {
                            drawable.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.colorOnPrimary));
                        }
                        CameraLayoutBinding binding16 = fragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        CustomVerticalSeekBar seekBar = binding16.soundSeekbar;
                        // Boost is the one sound mode whose progress comes from a double flow used
                        // directly, with no division or bipolar mapping.
                        seekBar.setScale(0);
                        seekBar.setCenterIcon(drawable);
                        CameraHearingAidViewModel hearingAidViewModel = fragment.hearingAidViewModel;
                        if (hearingAidViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hearingAidViewModel");
                            throw null;
                        }
                        // boostLevel is read as a double and narrowed to float. This is the same
                        // value that onProgressChanged sound mode 0 sends to setOutputGain.
                        seekBar.setProgress((float) ((Number) ((StateFlow) hearingAidViewModel.boostLevel).getValue())
                                .doubleValue());
                    }
                    return unit;
                }
            case 7:
                {
                    // The zoom float is scaled by 100 and truncated toward zero. For example, 0.5
                    // gives 50, 1.25 gives 125, and 0.333 gives 33.
                    int zoomPercent = (int) (((Number) value).floatValue() * 100);
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cameraView.setCameraZoom(zoomPercent);
                    return unit;
                }
            case 8:
                {
                    // Mode 8 gets the flashlight state as a number. Exactly 1.0 turns the light
                    // on, and every other value turns it off.
                    float floatValue = ((Number) value).floatValue();
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    boolean flashOn = floatValue == 1.0F;
                    binding.cameraView.setFlashlight(flashOn);
                    // The off and on styles apply only to exactly 0.0 and 1.0. Another value, such
                    // as 0.5, turns the light off but leaves the buttons styled as before.
                    if (floatValue == 0.0F) {
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        // Off state: the off button gets the active background, the on button the
                        // inactive one, and the labels become colorOnPrimary and gray.
                        Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_torch_off_active);
                        binding1.flashlightOffButton.setBackground(drawable);
                        CameraLayoutBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        Drawable drawable1 = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_torch_inactive);
                        binding2.flashlightOnButton.setBackground(drawable1);
                        CameraLayoutBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        // INVISIBLE, so the hidden indicator keeps its space and the two buttons do
                        // not shift.
                        binding3.flashlightOnIndicator.setVisibility(View.INVISIBLE);
                        CameraLayoutBinding binding4 = fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.flashlightOffIndicator.setVisibility(View.VISIBLE);
                        CameraLayoutBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        int leftLabelColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorOnPrimary);
                        binding5.tvFlashlightOff.setTextColor(leftLabelColor);
                        CameraLayoutBinding binding6 = fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        int rightLabelColor = ContextCompat.getColor(fragment.requireContext(), R.color.gray);
                        binding6.tvFlashlightOn.setTextColor(rightLabelColor);
                    } else if (floatValue == 1.0F) {
                        // On state mirrors the off state. The off label here uses gray_intense
                        // rather than the gray used for the on label in the off state.
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_torch_on_active);
                        binding1.flashlightOnButton.setBackground(drawable);
                        CameraLayoutBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        Drawable drawable1 = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_torch_inactive);
                        binding2.flashlightOffButton.setBackground(drawable1);
                        CameraLayoutBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.flashlightOnIndicator.setVisibility(View.VISIBLE);
                        CameraLayoutBinding binding4 = fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        // INVISIBLE rather than GONE, as in the off branch, so the two buttons
                        // keep their positions when the indicators swap.
                        binding4.flashlightOffIndicator.setVisibility(View.INVISIBLE);
                        CameraLayoutBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        int leftLabelColor = ContextCompat.getColor(fragment.requireContext(), R.color.gray_intense);
                        binding5.tvFlashlightOff.setTextColor(leftLabelColor);
                        CameraLayoutBinding binding6 = fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        int rightLabelColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorOnPrimary);
                        binding6.tvFlashlightOn.setTextColor(rightLabelColor);
                    }
                    return unit;
                }
            case 9:
                {
                    // Mode 9 gets a String that is shown as the status text. The cast fails if the
                    // flow emits any other type.
                    String text = (String) value;
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.tvStatus.setText(text);
                    return unit;
                }
            case 10:
                {
                    // Mode 10 gets the recording state as an int. Value 1 shows the stop icon, and
                    // every other value shows the record icon.
                    int intValue = ((Number) value).intValue();
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The record button is enabled for every state value, so a state emitted after
                    // the button was disabled always makes it usable again.
                    binding.btnRecord.setEnabled(true);
                    if (intValue == 1) {
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        binding1.btnRecord.setImageResource(R.drawable.ic_record_stop);
                    } else {
                        CameraLayoutBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        binding1.btnRecord.setImageResource(R.drawable.ic_record);
                    }
                    // State 2 shows a short toast and, if a stop was requested earlier, finishes
                    // through stopAndFinish.
                    if (intValue == 2) {
                        // requireContext and getString both need the fragment attached. If it is
                        // detached when state 2 arrives, this throws IllegalStateException.
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.recording_saved), Toast.LENGTH_SHORT).show();
                        // stopPending is read only after a save. If it is set, stopAndFinish runs
                        // after the toast has been shown.
                        if (fragment.stopPending) {
                            fragment.stopAndFinish();
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Default covers modes 6 and 11 and above, and also 3. The value must be a
                    // Boolean, which is passed directly to switchCamera.
                    boolean booleanValue = (Boolean) value;
                    CameraLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cameraView.switchCamera(booleanValue);
                    return unit;
                }
        }
    }
}
