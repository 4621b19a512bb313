/*
 * Keeps TransmitterMicrophoneActivity's screen in step with its view model's flows, and turns
 * movements of the vertical settings slider into engine calls. Each emitted value goes to emit,
 * where the branch chosen at construction picks how to read it: a selected menu index, a recorder
 * state, an info string, a duration or elapsed time in milliseconds, a finish flag, a connection
 * state, an error string, or a boolean that shows or hides the settings layout. onSliderChanged
 * reads the view model's selectedMenu to choose which engine setting to change, using the same 0
 * to 3 order that branch 0 uses to highlight entries and set up the slider. Both methods read the
 * activity's binding and transmitterViewModel afresh on each access, so both must be set before
 * the first emission or slider event, or a Kotlin UninitializedPropertyAccessException is thrown.
 */
package app.microphone.coroutines;

import com.milelia.security.R;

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
import app.util.CommonUtils;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

/**
 * Observer shared by several flows of TransmitterMicrophoneActivity, and also the listener for its
 * vertical settings slider. Each instance serves one flow. The branch passed at construction
 * decides how emit reads every emitted value, so the cast applied to obj has to match the flow the
 * instance is attached to.
 */
public final class TransmitterMicObserver implements kotlinx.coroutines.flow.FlowCollector, SeekBarListener {
    /**
     * Fixed at construction and checked on every emit call. Values 0 and 2 to 8 have their own
     * cases. Any other value, 1 included, reaches the default case, which expects Booleans.
     */
    public final int branch;
    /**
     * Only this reference is held. The binding and view model are read from it on each access, so
     * objects the activity sets later are picked up.
     */
    public final TransmitterMicrophoneActivity activity;

    /**
     * The branch is not checked here; a value with no case of its own simply uses the default
     * handling in emit.
     */
    public TransmitterMicObserver(TransmitterMicrophoneActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    /**
     * Entry point for the settings slider; the float it receives is passed to a different
     * CommonUtils conversion for each menu entry before reaching the engine.
     */
    @Override
    public void onSliderChanged(float value) {
        TransmitterMicrophoneActivity transmitterMicrophoneActivity = this.activity;
        TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it only
        // satisfies Java's flow analysis; the same pair recurs wherever binding or
        // transmitterViewModel is checked.
        if (transmitterMicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        TransmitterMicViewModel transmitterMicViewModel2;
        // The slider controls the setting of the currently selected menu entry
        switch (((Number) transmitterMicViewModel.selectedMenu.getValue()).intValue()) {
            // Case order matches the entries highlighted in branch 0 of emit: 0 boost, 1 denoiser, 2
            // balance, 3 compression.
            case 0:
                // Each case reads transmitterViewModel again instead of reusing the reference
                // checked above, and repeats the same guard.
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // Boost goes to the engine only while the session reports focus state 1; in any
                // other state the slider movement is dropped. Unlike the other cases, there is no
                // check against the current value, so every event in focus state 1 calls setBoost.
                if (transmitterMicViewModel2.session.getFocusState() == 1) {
                    transmitterMicViewModel2.engine.setBoost(value);
                }
                return;
            case 1:
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // The slider float is rounded to a step and compared with the view model's stored
                // denoiser value, so repeated events that round to the same step skip the engine
                // call. Only a changed step is turned into an index with toIndex and sent to
                // setDenoiser.
                int quarterStep = CommonUtils.roundToQuarterStep(value);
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

                // The comparison with the stored balance is an exact double equality, so any
                // difference in the converted value, however small, triggers setBalance.
                double bipolar = CommonUtils.toBipolar(value);
                if (bipolar != ((Number) transmitterMicViewModel2.balance.getValue()).doubleValue()) {
                    transmitterMicViewModel2.engine.setBalance(bipolar);
                }
                return;
            case 3:
                transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }

                // Same change-only rule as the denoiser case, but the rounded step count goes
                // straight to setCompression with no index conversion.
                int steps = CommonUtils.roundToQuarterSteps(value);
                if (steps != ((Number) transmitterMicViewModel2.compression.getValue()).intValue()) {
                    transmitterMicViewModel2.engine.setCompression(steps);
                }
                return;
            // A selected menu outside 0 to 3 makes slider movement have no effect.
            default:
                return;
        }
    }

    @Override
    public final Object emit(final Object obj, final Continuation continuation) {
        // Every path that does not throw returns Unit at once; emit never suspends, and the
        // continuation is never used.
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final TransmitterMicrophoneActivity transmitterMicrophoneActivity = this.activity;
        switch (this.branch) {
            case 0:
                // Branch 0 reads obj as the selected menu index. Each entry's icon and label get
                // alpha 1.0 when selected and 0.4 otherwise, and its left and right markers are
                // VISIBLE only when selected. Example: selectedMenu 2 gives ivBalance and
                // tvBalance alpha 1.0, the other six views 0.4, and only the two balance markers
                // visible.
                final int selectedMenu = ((Number) obj).intValue();
                float f;
                float f2;
                int visibility;
                int visibility2;
                TransmitterMicBinding binding = transmitterMicrophoneActivity.binding;
                // The whole branch sits inside this check; when binding is null, control skips to
                // the throw at the end of the branch.
                if (binding != null) {
                    if (selectedMenu == 0) {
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
                    if (selectedMenu == 0) {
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
                    if (selectedMenu == 0) {
                        visibility = View.VISIBLE;
                    }
                    else {
                        visibility = View.GONE;
                    }
                    ivBoostLeft.setVisibility(visibility);
                    final TransmitterMicBinding binding4 = transmitterMicrophoneActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivBoostRight = binding4.ivBoostRight;
                    Intrinsics.checkNotNullExpressionValue(ivBoostRight, "ivBoostRight");
                    if (selectedMenu == 0) {
                        visibility2 = View.VISIBLE;
                    }
                    else {
                        visibility2 = View.GONE;
                    }
                    ivBoostRight.setVisibility(visibility2);
                    final TransmitterMicBinding binding5 = transmitterMicrophoneActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float n2;
                    if (selectedMenu == 1) {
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
                    // This starts at the dimmed value and raises it only for the selected entry,
                    // which gives the same result as the if and else form used for the other
                    // entries.
                    float n3 = 0.4f;
                    if (selectedMenu == 1) {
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
                    if (selectedMenu == 1) {
                        visibility3 = View.VISIBLE;
                    }
                    else {
                        visibility3 = View.GONE;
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
                    if (selectedMenu == 1) {
                        visibility4 = View.VISIBLE;
                    }
                    else {
                        visibility4 = View.GONE;
                    }
                    ivDenoiserRight.setVisibility(visibility4);
                    final TransmitterMicBinding binding9 = transmitterMicrophoneActivity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float alpha;
                    if (selectedMenu == 2) {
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
                    if (selectedMenu == 2) {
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
                    if (selectedMenu == 2) {
                        visibility5 = View.VISIBLE;
                    }
                    else {
                        visibility5 = View.GONE;
                    }
                    ivBalanceLeft.setVisibility(visibility5);
                    final TransmitterMicBinding binding12 = transmitterMicrophoneActivity.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivBalanceRight = binding12.ivBalanceRight;
                    Intrinsics.checkNotNullExpressionValue(ivBalanceRight, "ivBalanceRight");
                    // The right balance marker reuses the left marker's visibility, so the pair
                    // always shows or hides together; the compression pair below does the same.
                    ivBalanceRight.setVisibility(visibility5);
                    final TransmitterMicBinding binding13 = transmitterMicrophoneActivity.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float alpha3;
                    if (selectedMenu == 3) {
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
                    if (selectedMenu == 3) {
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
                    if (selectedMenu == 3) {
                        visibility6 = View.VISIBLE;
                    }
                    else {
                        visibility6 = View.GONE;
                    }
                    ivCompressionLeft.setVisibility(visibility6);
                    final TransmitterMicBinding binding16 = transmitterMicrophoneActivity.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View ivCompressionRight = binding16.ivCompressionRight;
                    Intrinsics.checkNotNullExpressionValue(ivCompressionRight, "ivCompressionRight");
                    ivCompressionRight.setVisibility(visibility6);
                    // Configure the shared seek bar for the selected setting
                    if (selectedMenu != 0) {
                        // When selectedMenu is outside 0 to 3, for example 4, every entry stays
                        // dimmed with its markers hidden, and the slider keeps its previous icon,
                        // scale and progress.
                        if (selectedMenu != 1) {
                            if (selectedMenu != 2) {
                                if (selectedMenu == 3) {
                                    final Resources resources = transmitterMicrophoneActivity.getResources();
                                    // getDrawable can return null, in which case the tint is
                                    // skipped and null is passed on to setCenterIcon.
                                    final Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_compress_ic, null);
                                    if (drawable != null) {
                                        drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, R.color.colorOnPrimary));
                                    }
                                    final TransmitterMicBinding binding17 = transmitterMicrophoneActivity.binding;
                                    if (binding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    final CustomVerticalSeekBar sbSettingMenu = binding17.sbSettingMenu;
                                    // Compression and denoiser set scale 2, balance sets 1 and
                                    // boost sets 0, each before its progress is set.
                                    sbSettingMenu.setScale(2);
                                    sbSettingMenu.setCenterIcon(drawable);
                                    final TransmitterMicViewModel transmitterViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                                    if (transmitterViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                        throw null;
                                    }
                                    // The stored compression step is divided by 4.0f, so the
                                    // division is in float: a stored value of 3 gives progress
                                    // 0.75f, where integer division would give 0.
                                    sbSettingMenu.setProgress(((Number) transmitterViewModel.compression.getValue()).intValue() / 4.0f);
                                }
                            }
                            else {
                                final Resources resources2 = transmitterMicrophoneActivity.getResources();
                                final Drawable drawable = ResourcesCompat.getDrawable(resources2, R.drawable.seekbar_balance_ic, null);
                                if (drawable != null) {
                                    drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, R.color.colorOnPrimary));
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
                                // The stored balance double is narrowed to float and passed
                                // through fromBipolar, where the slider path in onSliderChanged
                                // uses toBipolar before calling setBalance.
                                sbSettingMenu2.setProgress(CommonUtils.fromBipolar((float) ((Number) transmitterViewModel2.balance.getValue()).doubleValue()));
                            }
                        }
                        else {
                            final Resources resources3 = transmitterMicrophoneActivity.getResources();
                            final Drawable drawable = ResourcesCompat.getDrawable(resources3, R.drawable.seekbar_denoiser_ic, null);
                            if (drawable != null) {
                                drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, R.color.colorOnPrimary));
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
                            // Same scaling as compression: a stored denoiser value of 1 gives
                            // progress 0.25f.
                            sbSettingMenu3.setProgress(((Number) transmitterViewModel3.denoiser.getValue()).intValue() / 4.0f);
                        }
                    }
                    else {
                        final Resources resources4 = transmitterMicrophoneActivity.getResources();
                        final Drawable drawable = ResourcesCompat.getDrawable(resources4, R.drawable.seekbar_boost_ic, null);
                        if (drawable != null) {
                            drawable.setTint(ContextCompat.getColor(transmitterMicrophoneActivity, R.color.colorOnPrimary));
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
                        // Boost is not rescaled: the stored double is narrowed to float and used
                        // directly as progress.
                        sbSettingMenu4.setProgress((float) ((Number) transmitterViewModel4.boost.getValue()).doubleValue());
                    }
                    return unit;
                }
                // Reached only when binding was null on entry to branch 0.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // Branch 2 reads obj as a recorder state and does two things: a recorder action
                // chosen by the state, then a button, group and icon layout that depends only on
                // whether the state counts as idle.
                final int recorderState = ((Number) obj).intValue();
                final TransmitterMicBinding binding22 = transmitterMicrophoneActivity.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // State 1 disables the button here, and the same flag is set again further down
                // from idle.
                final boolean canStart = recorderState != 1;
                // Example for state 2: canStart makes the button enabled here, and the idle step
                // below then sets enabled to false, so the final value always comes from idle.
                binding22.btnStartRecording.setEnabled(canStart);
                Intrinsics.checkNotNullParameter("recorder_state " + recorderState, "message");
                // States 2 and 4 start the recorder and state 3 stops it. State 5 stops and
                // releases it, and state 7 stops it; both show a toast and may finish the
                // activity. State 6 only shows a toast. States 0, 1 and any other value cause no
                // recorder call.
                switch (recorderState) {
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
                        // The recorder is stopped before it is released; only state 5 releases it.
                        transmitterViewModel5.recorder.stop();
                        final TransmitterMicViewModel transmitterViewModel6 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel6.recorder.release();
                        Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(R.string.recording_finished), Toast.LENGTH_SHORT).show();
                        // The activity is closed only while its publishing flag is true; otherwise
                        // it stays open after the finished toast.
                        if (transmitterMicrophoneActivity.publishing) {
                            transmitterMicrophoneActivity.finish();
                        }
                        break;
                    }
                    case 6:
                        Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(R.string.error_audio_focus_loss), Toast.LENGTH_SHORT).show();
                        break;
                    case 7: {
                        final TransmitterMicViewModel transmitterViewModel5 = transmitterMicrophoneActivity.transmitterViewModel;
                        if (transmitterViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                            throw null;
                        }
                        transmitterViewModel5.recorder.stop();
                        // State 7 shows the camera_error_other resource as its message and, like
                        // state 5, finishes the activity only while publishing.
                        Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(R.string.camera_error_other), Toast.LENGTH_SHORT).show();
                        if (transmitterMicrophoneActivity.publishing) {
                            transmitterMicrophoneActivity.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The record button is shown while no recording is running
                int idle;
                // idle becomes 1 for states 0, 5, 6 and 7, and 0 for every other state.
                if (recorderState != 0 && recorderState != 7 && recorderState != 5 && recorderState != 6) {
                    idle = 0;
                }
                else {
                    idle = 1;
                }
                final TransmitterMicBinding binding23 = transmitterMicrophoneActivity.binding;
                if (binding23 != null) {
                    // The button, the recording group and the switch icon are updated for every
                    // state, including those with no recorder action.
                    final View btnStartRecording = binding23.btnStartRecording;
                    Intrinsics.checkNotNullExpressionValue(btnStartRecording, "btnStartRecording");
                    // Visibility and the enabled flag both follow idle, so a hidden button is also
                    // disabled.
                    btnStartRecording.setVisibility(idle != 0 ? View.VISIBLE : View.GONE);
                    final TransmitterMicBinding binding24 = transmitterMicrophoneActivity.binding;
                    if (binding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: state 4 gives idle 0, so the button is hidden and disabled and the
                    // recording group is shown. State 0 gives idle 1, so the button is visible and
                    // enabled and the group is gone.
                    binding24.btnStartRecording.setEnabled(idle != 0);
                    final TransmitterMicBinding binding25 = transmitterMicrophoneActivity.binding;
                    if (binding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Group groupMicRecording = binding25.groupMicRecording;
                    Intrinsics.checkNotNullExpressionValue(groupMicRecording, "groupMicRecording");
                    // The group's visibility is the opposite of the button's, so exactly one of
                    // the two is shown for any state.
                    groupMicRecording.setVisibility(idle == 0 ? View.VISIBLE : View.GONE);
                    final TransmitterMicBinding binding26 = transmitterMicrophoneActivity.binding;
                    if (binding26 != null) {
                        // State 3 shows the resume image; every other state, idle ones included,
                        // shows the pause image.
                        final int imageResource = (recorderState == 3) ? R.drawable.btn_resume_a : R.drawable.btn_pause_a;
                        binding26.ivMicSwitch.setImageResource(imageResource);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // Branch 3 puts the emitted string in tvInfo unchanged; any non-String value fails
                // the cast with ClassCastException.
                final String info = (String) obj;
                final TransmitterMicBinding binding21 = transmitterMicrophoneActivity.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding21.tvInfo.setText(info);
                return unit;
            case 4:
                // Branch 4 accepts any Number and reads it as milliseconds through longValue, so
                // Int and Long emissions both work before formatMillisDuration builds the text.
                final long micDuration = ((Number) obj).longValue();
                final TransmitterMicBinding binding27 = transmitterMicrophoneActivity.binding;
                if (binding27 != null) {
                    final TextView tvMicDuration = binding27.tvMicDuration;
                    tvMicDuration.setText(CommonUtils.formatMillisDuration(micDuration));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                // Branch 5 formats elapsed time the same way as branch 4, but into tvElapsedTime.
                final long elapsedTime = ((Number) obj).longValue();
                final TransmitterMicBinding binding28 = transmitterMicrophoneActivity.binding;
                if (binding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView tvElapsedTime = binding28.tvElapsedTime;
                tvElapsedTime.setText(CommonUtils.formatMillisDuration(elapsedTime));
                return unit;
            case 6:
                // Branch 6 unboxes obj as a boolean; true stops and finishes through the activity,
                // false does nothing, and a null value would throw NullPointerException on
                // unboxing.
                if ((boolean) obj) {
                    transmitterMicrophoneActivity.stopAndFinish();
                    return unit;

                }
                return unit;
            case 7:
                // Branch 7 reads obj as a connection state. State 2 counts as connected and every
                // other value as waiting, which decides the progress bar, the connected icon, the
                // status text and its color. A few states then trigger an action.
                final int connectionState = ((Number) obj).intValue();
                Intrinsics.checkNotNullParameter("state " + connectionState, "message");
                final TransmitterMicBinding binding30 = transmitterMicrophoneActivity.binding;
                if (binding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View pbConnecting = binding30.pbConnecting;
                Intrinsics.checkNotNullExpressionValue(pbConnecting, "pbConnecting");
                int showProgress;
                // Example: state 1 shows the progress bar, hides ivConnected, shows the
                // session_waiting text in the status_connecting color, and then calls
                // startSession.
                if (connectionState != 2) {
                    showProgress = 1;
                }
                else {
                    showProgress = 0;
                }
                // showProgress is a flag where 1 means show, and it is converted to VISIBLE or GONE
                // here.
                pbConnecting.setVisibility(showProgress != 0 ? View.VISIBLE : View.GONE);
                final TransmitterMicBinding binding31 = transmitterMicrophoneActivity.binding;
                if (binding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View ivConnected = binding31.ivConnected;
                Intrinsics.checkNotNullExpressionValue(ivConnected, "ivConnected");
                int visibility10;
                if (connectionState == 2) {
                    visibility10 = View.VISIBLE;
                }
                else {
                    visibility10 = View.GONE;
                }
                ivConnected.setVisibility(visibility10);
                int statusText;
                if (connectionState == 2) {
                    statusText = R.string.session_connected;
                }
                else {
                    statusText = R.string.session_waiting;
                }
                int statusColor;
                if (connectionState == 2) {
                    statusColor = R.color.status_connected;
                }
                else {
                    statusColor = R.color.status_connecting;
                }
                final TransmitterMicBinding binding32 = transmitterMicrophoneActivity.binding;
                if (binding32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text and color are resolved per emission, so each state change replaces
                // whatever tvLoading showed before.
                final String string = transmitterMicrophoneActivity.getString(statusText);
                final TextView tvLoading = binding32.tvLoading;
                tvLoading.setText(string);
                final Resources resources5 = tvLoading.getResources();
                // The color is read through the TextView's own resources with no theme, so theme
                // attributes do not affect it.
                tvLoading.setTextColor(ResourcesCompat.getColor(resources5, statusColor, null));
                // Only states 1, 2 and 4 trigger an action; states such as 0 or 3 change the views
                // alone.
                if (connectionState == 1) {
                    transmitterMicrophoneActivity.startSession();
                }
                else if (connectionState == 2) {
                    final TransmitterMicViewModel transmitterViewModel7 = transmitterMicrophoneActivity.transmitterViewModel;
                    if (transmitterViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                        throw null;
                    }
                    // Connection state 2 both shows the connected views above and notifies the
                    // view model's connection object, in that order.
                    transmitterViewModel7.connection.onConnected();
                }
                else if (connectionState == 4) {
                    // State 4 opens a one-button dialog with the session_other_left message; a new
                    // dialog is built and shown on each emission of 4.
                    final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(transmitterMicrophoneActivity);
                    alertDialogBuilder.setMessage(R.string.session_other_left);
                    alertDialogBuilder.setPositiveButton(R.string.dialog_ok, new TransmitterDismissListener(7));
                    alertDialogBuilder.create().show();
                }
                return unit;
            case 8:
                // Branch 8 shows the fixed error_message resource as a short toast for each
                // emission; obj only needs to be a String or null for the cast to pass.
                final String text = (String) obj;
                Toast.makeText(transmitterMicrophoneActivity, transmitterMicrophoneActivity.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                return unit;
            default:
                // Any branch without its own case arrives here and must emit non-null Booleans;
                // true shows layoutSetting and false removes it from layout with GONE.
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
                    visibility8 = View.VISIBLE;
                }
                else {
                    visibility8 = View.GONE;
                }
                layoutSetting.setVisibility(visibility8);
                return unit;
        }
    }
}
