package app.microphone.coroutines;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;
import com.milelia.security.databinding.TransmitterMicBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.camera.coroutines.TransmitterDismissListener;
import androidx.core.content.res.ResourcesCompat;
import app.tasks.ResourceHolder;
import app.util.CommonUtils;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

/**
 * Observer shared by several flows of TransmitterMicrophoneActivity, and also the listener for its
 * vertical settings slider. Each instance serves one flow. The branch passed at construction
 * decides how k reads every emitted value, so the cast applied to obj has to match the flow the
 * instance is attached to.
 */
public final class TransmitterMicObserver implements kotlinx.coroutines.flow.FlowCollector, SeekBarListener {
    public final int branch;
    public final TransmitterMicrophoneActivity activity;

    public TransmitterMicObserver(TransmitterMicrophoneActivity transmitterMicrophoneActivity, int i) {
        this.branch = i;
        this.activity = transmitterMicrophoneActivity;
    }

    /**
     * Pushes a slider position to the audio engine for whichever menu entry is selected. Entries 0
     * to 3 are handled, and any other selection ignores the slider.
     */
    @Override
    public void onSliderChanged(float f) {
        TransmitterMicrophoneActivity transmitterMicrophoneActivity = this.activity;
        TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
        if (transmitterMicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        TransmitterMicViewModel transmitterMicViewModel2;
        // The slider controls the setting of the currently selected menu entry
        switch (((Number) transmitterMicViewModel.selectedMenu.getValue()).intValue()) {
            // Case order matches the entries highlighted in branch 0 of k: 0 boost, 1 denoiser, 2
            // balance, 3 compression.
            case 0:
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // Boost is forwarded only while the session state is 1. Moves made in any other
                // state are dropped and not replayed later. Unlike the other entries, boost is
                // sent on every callback without comparing it to the current value.
                if (transmitterMicViewModel2.session.getFocusState() == 1) {
                    transmitterMicViewModel2.engine.setBoost(f);
                }
                return;
            case 1:
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // The comparison uses the rounded step itself, while the engine receives it after
                // CommonUtils.toIndex. A drag that stays inside the same step therefore makes no
                // engine call.
                int quarterStep = CommonUtils.roundToQuarterStep(f);
                if (quarterStep != ((Number) transmitterMicViewModel2.denoiser.getValue()).intValue()) {
                    int index = CommonUtils.toIndex(quarterStep);
                    transmitterMicViewModel2.engine.setDenoiser(index);
                }
                return;
            case 2:
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }

                // This is an exact double comparison, so only a position that maps to a different
                // bipolar value reaches the engine.
                double d = CommonUtils.toBipolar(f);
                if (d != ((Number) transmitterMicViewModel2.balance.getValue()).doubleValue()) {
                    transmitterMicViewModel2.engine.setBalance(d);
                }
                return;
            case 3:
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }

                // Compression is rounded with roundToQuarterSteps, a different helper from the
                // denoiser's roundToQuarterStep. Positions that land in the same step skip the
                // engine call.
                int steps = CommonUtils.roundToQuarterSteps(f);
                if (steps != ((Number) transmitterMicViewModel2.compression.getValue()).intValue()) {
                    transmitterMicViewModel2.engine.setCompression(steps);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handles one emitted value according to branch. Branches 0 and 2 through 8 have their own
     * case. Branch 1 and every other value fall to the default case, which expects a Boolean.
     * Every case that completes returns the same unit value.
     */
    @Override
    public final Object emit(final Object obj, final Continuation continuationCallback) {
        // i and i2 hold 2 and 1, and they are compared exactly like the literals 2 and 1 elsewhere
        // in this method.
        final int i = 2;
        final int i2 = 1;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final TransmitterMicrophoneActivity transmitterMicrophoneActivity = this.activity;
        switch (this.branch) {
            case 0:
                // This is the selected menu index. The matching entry is drawn at alpha 1.0 with
                // its left and right markers VISIBLE. Every other entry is dimmed to 0.4 with its
                // markers GONE. An index outside 0 to 3 dims all four entries and leaves the seek
                // bar unchanged.
                final int intValue = ((Number) obj).intValue();
                float f;
                float f2;
                int visibility;
                int visibility2;
                TransmitterMicBinding binding = transmitterMicrophoneActivity.binding;
                if (binding != null) {
                    if (intValue == 0) {
                        f = 1.0f;
                    }
                    else {
                        f = 0.4f;
                    }
                    binding.ivBoost.setAlpha(f);
                    final TransmitterMicBinding binding2 = transmitterMicrophoneActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (intValue == 0) {
                        f2 = 1.0f;
                    }
                    else {
                        f2 = 0.4f;
                    }
                    binding2.tvBoost.setAlpha(f2);
                    final TransmitterMicBinding binding3 = transmitterMicrophoneActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivBoostLeft = binding3.ivBoostLeft;
                    Intrinsics.checkNotNullExpressionValue(ivBoostLeft, "ivBoostLeft");
                    if (intValue == 0) {
                        visibility = 0;
                    }
                    else {
                        visibility = 8;
                    }
                    ivBoostLeft.setVisibility(visibility);
                    final TransmitterMicBinding binding4 = transmitterMicrophoneActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivBoostRight = binding4.ivBoostRight;
                    Intrinsics.checkNotNullExpressionValue(ivBoostRight, "ivBoostRight");
                    if (intValue == 0) {
                        visibility2 = 0;
                    }
                    else {
                        visibility2 = 8;
                    }
                    ivBoostRight.setVisibility(visibility2);
                    final TransmitterMicBinding binding5 = transmitterMicrophoneActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float n2;
                    if (intValue == 1) {
                        n2 = 1.0f;
                    }
                    else {
                        n2 = 0.4f;
                    }
                    binding5.ivDenoiser.setAlpha(n2);
                    final TransmitterMicBinding binding6 = transmitterMicrophoneActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float n3 = 0.4f;
                    if (intValue == i2) {
                        n3 = 1.0f;
                    }
                    binding6.tvDenoiser.setAlpha(n3);
                    final TransmitterMicBinding binding7 = transmitterMicrophoneActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivDenoiserLeft = binding7.ivDenoiserLeft;
                    Intrinsics.checkNotNullExpressionValue(ivDenoiserLeft, "ivDenoiserLeft");
                    int visibility3;
                    if (intValue == 1) {
                        visibility3 = 0;
                    }
                    else {
                        visibility3 = 8;
                    }
                    ivDenoiserLeft.setVisibility(visibility3);
                    final TransmitterMicBinding binding8 = transmitterMicrophoneActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivDenoiserRight = binding8.ivDenoiserRight;
                    Intrinsics.checkNotNullExpressionValue(ivDenoiserRight, "ivDenoiserRight");
                    int visibility4;
                    if (intValue == 1) {
                        visibility4 = 0;
                    }
                    else {
                        visibility4 = 8;
                    }
                    ivDenoiserRight.setVisibility(visibility4);
                    final TransmitterMicBinding binding9 = transmitterMicrophoneActivity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float alpha;
                    if (intValue == i) {
                        alpha = 1.0f;
                    }
                    else {
                        alpha = 0.4f;
                    }
                    binding9.ivBalance.setAlpha(alpha);
                    final TransmitterMicBinding binding10 = transmitterMicrophoneActivity.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float alpha2;
                    if (intValue == i) {
                        alpha2 = 1.0f;
                    }
                    else {
                        alpha2 = 0.4f;
                    }
                    binding10.tvBalance.setAlpha(alpha2);
                    final TransmitterMicBinding binding11 = transmitterMicrophoneActivity.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivBalanceLeft = binding11.ivBalanceLeft;
                    Intrinsics.checkNotNullExpressionValue(ivBalanceLeft, "ivBalanceLeft");
                    int visibility5;
                    if (intValue == i) {
                        visibility5 = 0;
                    }
                    else {
                        visibility5 = 8;
                    }
                    ivBalanceLeft.setVisibility(visibility5);
                    final TransmitterMicBinding binding12 = transmitterMicrophoneActivity.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivBalanceRight = binding12.ivBalanceRight;
                    Intrinsics.checkNotNullExpressionValue(ivBalanceRight, "ivBalanceRight");
                    // This reuses visibility5, so the right balance marker always matches the left
                    // one.
                    ivBalanceRight.setVisibility(visibility5);
                    final TransmitterMicBinding binding13 = transmitterMicrophoneActivity.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float alpha3;
                    if (intValue == 3) {
                        alpha3 = 1.0f;
                    }
                    else {
                        alpha3 = 0.4f;
                    }
                    binding13.ivCompression.setAlpha(alpha3);
                    final TransmitterMicBinding binding14 = transmitterMicrophoneActivity.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float alpha4;
                    if (intValue == 3) {
                        alpha4 = 1.0f;
                    }
                    else {
                        alpha4 = 0.4f;
                    }
                    binding14.tvCompression.setAlpha(alpha4);
                    final TransmitterMicBinding binding15 = transmitterMicrophoneActivity.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivCompressionLeft = binding15.ivCompressionLeft;
                    Intrinsics.checkNotNullExpressionValue(ivCompressionLeft, "ivCompressionLeft");
                    int visibility6;
                    if (intValue == 3) {
                        visibility6 = 0;
                    }
                    else {
                        visibility6 = 8;
                    }
                    ivCompressionLeft.setVisibility(visibility6);
                    final TransmitterMicBinding binding16 = transmitterMicrophoneActivity.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivCompressionRight = binding16.ivCompressionRight;
                    Intrinsics.checkNotNullExpressionValue(ivCompressionRight, "ivCompressionRight");
                    // This reuses visibility6, so the right compression marker always matches the
                    // left one.
                    ivCompressionRight.setVisibility(visibility6);
                    // Configure the shared seek bar for the selected setting
                    if (intValue != 0) {
                        if (intValue != i2) {
                            if (intValue != i) {
                                if (intValue == 3) {
                                    final Resources resources = transmitterMicrophoneActivity.getResources();
                                    final ThreadLocal tempValue = ResourceHolder.TEMP_VALUE;
                                    final Drawable drawable = ResourcesCompat.getDrawable(resources, 2131230974, null);
                                    // The tint is applied only when the drawable loads. A null
                                    // drawable is still passed to setCenterIcon.
                                    if (drawable != null) {
                                        drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, 2131100534));
                                    }
                                    final TransmitterMicBinding binding17 = transmitterMicrophoneActivity.binding;
                                    if (binding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final CustomVerticalSeekBar sbSettingMenu = binding17.sbSettingMenu;
                                    // Compression uses scale 2, the same as the denoiser, while
                                    // balance uses 1 and boost uses 0.
                                    sbSettingMenu.setScale(2);
                                    sbSettingMenu.setCenterIcon(drawable);
                                    final TransmitterMicViewModel transmitterViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                                    if (transmitterViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                        throw null;
                                    }
                                    // The stored compression step is divided by 4, so step 3 gives
                                    // progress 0.75.
                                    sbSettingMenu.setProgress(((Number) transmitterViewModel.compression.getValue()).intValue() / 4.0f);
                                }
                            }
                            else {
                                final Resources resources2 = transmitterMicrophoneActivity.getResources();
                                final ThreadLocal tempValue = ResourceHolder.TEMP_VALUE;
                                final Drawable drawable = ResourcesCompat.getDrawable(resources2, 2131230963, null);
                                if (drawable != null) {
                                    drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, 2131100534));
                                }
                                final TransmitterMicBinding binding18 = transmitterMicrophoneActivity.binding;
                                if (binding18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                final CustomVerticalSeekBar sbSettingMenu2 = binding18.sbSettingMenu;
                                sbSettingMenu2.setScale(1);
                                sbSettingMenu2.setCenterIcon(drawable);
                                final TransmitterMicViewModel transmitterViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                                if (transmitterViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                    throw null;
                                }
                                // Balance is stored as a double and converted with
                                // CommonUtils.toUnit before display. The slider writes it through
                                // CommonUtils.toBipolar, so the two conversions need to agree for
                                // the thumb to land where the last drag left it.
                                sbSettingMenu2.setProgress(CommonUtils.fromBipolar((float) ((Number) transmitterViewModel2.balance.getValue()).doubleValue()));
                            }
                        }
                        else {
                            final Resources resources3 = transmitterMicrophoneActivity.getResources();
                            final ThreadLocal tempValue = ResourceHolder.TEMP_VALUE;
                            final Drawable drawable = ResourcesCompat.getDrawable(resources3, 2131230976, null);
                            if (drawable != null) {
                                drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, 2131100534));
                            }
                            final TransmitterMicBinding binding19 = transmitterMicrophoneActivity.binding;
                            if (binding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            final CustomVerticalSeekBar sbSettingMenu3 = binding19.sbSettingMenu;
                            sbSettingMenu3.setScale(2);
                            sbSettingMenu3.setCenterIcon(drawable);
                            final TransmitterMicViewModel transmitterViewModel3 = transmitterMicrophoneActivity.transmitterViewModel;
                            if (transmitterViewModel3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                throw null;
                            }
                            // The stored denoiser step is divided by 4, so step 2 gives progress
                            // 0.5.
                            sbSettingMenu3.setProgress(((Number) transmitterViewModel3.denoiser.getValue()).intValue() / 4.0f);
                        }
                    }
                    else {
                        final Resources resources4 = transmitterMicrophoneActivity.getResources();
                        final ThreadLocal tempValue = ResourceHolder.TEMP_VALUE;
                        final Drawable drawable = ResourcesCompat.getDrawable(resources4, 2131230964, null);
                        if (drawable != null) {
                            drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, 2131100534));
                        }
                        final TransmitterMicBinding binding20 = transmitterMicrophoneActivity.binding;
                        if (binding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final CustomVerticalSeekBar sbSettingMenu4 = binding20.sbSettingMenu;
                        sbSettingMenu4.setScale(0);
                        sbSettingMenu4.setCenterIcon(drawable);
                        final TransmitterMicViewModel transmitterViewModel4 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        // Boost is passed straight through without any scaling.
                        sbSettingMenu4.setProgress((float) ((Number) transmitterViewModel4.boost.getValue()).doubleValue());
                    }
                    // Only this path returns normally. A null binding at the start falls through
                    // to the end of the case.
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // This is the recorder state. States 2 and 4 start the recorder, 3 stops it, 5
                // stops and releases it, and 7 stops it. States 5, 6 and 7 also show a short
                // message. Any other value only updates the views below.
                final int intValue2 = ((Number) obj).intValue();
                final TransmitterMicBinding binding22 = transmitterMicrophoneActivity.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // State 1 disables the button here, and the same flag is set again further down
                // from n5.
                final boolean n4 = intValue2 != 1;
                binding22.btnStartRecording.setEnabled(n4);
                Intrinsics.checkNotNullParameter("recorder_state " + intValue2, "message");
                switch (intValue2) {
                    case 2: {
                        final TransmitterMicViewModel transmitterViewModel5 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel5.recorder.start();
                        break;
                    }
                    case 3: {
                        final TransmitterMicViewModel transmitterViewModel5 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel5.recorder.stop();
                        break;
                    }
                    case 4: {
                        final TransmitterMicViewModel transmitterViewModel5 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel5.recorder.start();
                        break;
                    }
                    case 5: {
                        final TransmitterMicViewModel transmitterViewModel5 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel5.recorder.stop();
                        final TransmitterMicViewModel transmitterViewModel6 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        // Stop comes before release.
                        transmitterViewModel6.recorder.release();
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(2132017460), 0).show();
                        // After state 5 or 7, the activity closes only when publishing is set.
                        // Otherwise it stays open with the record button shown again.
                        if (transmitterMicrophoneActivity.publishing) {
                            transmitterMicrophoneActivity.finish();
                        }
                        break;
                    }
                    case 6:
                        Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(2132017185), 0).show();
                        break;
                    case 7: {
                        final TransmitterMicViewModel transmitterViewModel5 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel5.recorder.stop();
                        Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(2132017254), 0).show();
                        if (transmitterMicrophoneActivity.publishing) {
                            transmitterMicrophoneActivity.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The record button is shown while no recording is running
                int n5;
                // n5 becomes 1 for states 0, 5, 6 and 7, and 0 for every other state.
                if (intValue2 != 0 && intValue2 != 7 && intValue2 != 5 && intValue2 != 6) {
                    n5 = 0;
                }
                else {
                    n5 = 1;
                }
                final TransmitterMicBinding binding23 = transmitterMicrophoneActivity.binding;
                if (binding23 != null) {
                    final View btnRecord2 = binding23.btnStartRecording;
                    Intrinsics.checkNotNullExpressionValue(btnRecord2, "btnStartRecording");
                    // Visibility and the enabled flag both follow n5, so a hidden button is also
                    // disabled.
                    btnRecord2.setVisibility(n5 != 0 ? 0 : 8);
                    final TransmitterMicBinding binding24 = transmitterMicrophoneActivity.binding;
                    if (binding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding24.btnStartRecording.setEnabled(n5 != 0);
                    final TransmitterMicBinding binding25 = transmitterMicrophoneActivity.binding;
                    if (binding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Group groupMicRecording = binding25.groupMicRecording;
                    Intrinsics.checkNotNullExpressionValue(groupMicRecording, "groupMicRecording");
                    // This is the inverse of the record button, so exactly one of the two is
                    // visible.
                    groupMicRecording.setVisibility(n5 == 0 ? 0 : 8);
                    final TransmitterMicBinding binding26 = transmitterMicrophoneActivity.binding;
                    if (binding26 != null) {
                        // Only state 3 selects the alternate mic-switch image, and every other
                        // state uses the default one.
                        final int n6 = (intValue2 == 3) ? 2131230996 : 2131230995;
                        binding26.ivMicSwitch.setImageResource(n6);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // The text is shown exactly as emitted.
                final String s = (String) obj;
                final TransmitterMicBinding binding21 = transmitterMicrophoneActivity.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding21.tvInfo.setText(s);
                return unit;
            case 4:
                // The value is in milliseconds and is formatted by
                // CommonUtils.formatMillisDuration.
                final long longValue = ((Number) obj).longValue();
                final TransmitterMicBinding binding27 = transmitterMicrophoneActivity.binding;
                if (binding27 != null) {
                    final TextView tvMicDuration = binding27.tvMicDuration;
                    tvMicDuration.setText(CommonUtils.formatMillisDuration(longValue));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                // The value is in milliseconds, formatted the same way as the mic duration.
                final long longValue2 = ((Number) obj).longValue();
                final TransmitterMicBinding binding28 = transmitterMicrophoneActivity.binding;
                if (binding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView textView = binding28.tvElapsedTime;
                textView.setText(CommonUtils.formatMillisDuration(longValue2));
                return unit;
            case 6:
                // Only true ends the activity, and false leaves everything unchanged. Unboxing a
                // null emission would throw NullPointerException.
                if ((boolean) obj) {
                    final int default_STATE = TransmitterMicrophoneActivity.DEFAULT_STATE;
                    transmitterMicrophoneActivity.stopAndFinish();
                    return unit;

                }
                return unit;
            case 7:
                // This is the connection state. Only 2 counts as connected: the progress indicator
                // is hidden, the connected icon is shown, and the status text and its color switch
                // together. Every other state shows the progress indicator.
                final int intValue4 = ((Number) obj).intValue();
                final int default_STATE2 = TransmitterMicrophoneActivity.DEFAULT_STATE;
                transmitterMicrophoneActivity.getClass();
                Intrinsics.checkNotNullParameter("state " + intValue4, "message");
                final TransmitterMicBinding binding30 = transmitterMicrophoneActivity.binding;
                if (binding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View pbConnecting = binding30.pbConnecting;
                Intrinsics.checkNotNullExpressionValue(pbConnecting, "pbConnecting");
                int visibility9;
                if (intValue4 != 2) {
                    visibility9 = 1;
                }
                else {
                    visibility9 = 0;
                }
                // visibility9 is a flag where 1 means show, and it is converted to VISIBLE or GONE
                // here.
                pbConnecting.setVisibility(visibility9 != 0 ? 0 : 8);
                final TransmitterMicBinding binding31 = transmitterMicrophoneActivity.binding;
                if (binding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View ivConnected = binding31.ivConnected;
                Intrinsics.checkNotNullExpressionValue(ivConnected, "ivConnected");
                final View imageView = ivConnected;
                int visibility10;
                if (intValue4 == 2) {
                    visibility10 = 0;
                }
                else {
                    visibility10 = 8;
                }
                imageView.setVisibility(visibility10);
                int n7;
                // The status text and its color are chosen by the same test, so they always switch
                // together.
                if (intValue4 == 2) {
                    n7 = 2132017223;
                }
                else {
                    n7 = 2132017508;
                }
                int n8;
                if (intValue4 == 2) {
                    n8 = 2131099718;
                }
                else {
                    n8 = 2131099766;
                }
                final TransmitterMicBinding binding32 = transmitterMicrophoneActivity.binding;
                if (binding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String string = transmitterMicrophoneActivity.getString(n7);
                final TextView tvLoading = binding32.tvLoading;
                tvLoading.setText(string);
                final Resources resources5 = tvLoading.getResources();
                final ThreadLocal tempValue2 = ResourceHolder.TEMP_VALUE;
                tvLoading.setTextColor(ResourcesCompat.getColor(resources5, n8, null));
                // These side effects run after the views are updated. State 1 starts the session,
                // 2 notifies the connection, and 4 shows a dialog. Other states change only the
                // views.
                if (intValue4 == 1) {
                    transmitterMicrophoneActivity.startSession();
                }
                else if (intValue4 == 2) {
                    final TransmitterMicViewModel transmitterViewModel7 = transmitterMicrophoneActivity.transmitterViewModel;
                    if (transmitterViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                        throw null;
                    }
                    transmitterViewModel7.connection.onConnected();
                }
                else if (intValue4 == 4) {
                    final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(transmitterMicrophoneActivity);
                    alertDialogBuilder.setMessage(2132017232);
                    alertDialogBuilder.setPositiveButton(2132017238, new TransmitterDismissListener(7));
                    alertDialogBuilder.create().show();
                }
                return unit;
            case 8:
                final String text = (String) obj;
                // The same fixed message is shown for every emission.
                Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(2132017407), 0).show();
                return unit;
            default:
                // layoutSetting is VISIBLE when the value is true and GONE when it is false.
                final boolean booleanValue = (Boolean) obj;
                final TransmitterMicBinding binding29 = transmitterMicrophoneActivity.binding;
                if (binding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View layoutSetting = binding29.layoutSetting;
                Intrinsics.checkNotNullExpressionValue(layoutSetting, "layoutSetting");
                int visibility8;
                if (booleanValue) {
                    visibility8 = 0;
                }
                else {
                    visibility8 = 8;
                }
                layoutSetting.setVisibility(visibility8);
                return unit;
        }
    }
}
