/*
 * Drives the receiver microphone screen of a ReceiverMicrophoneFragment from two directions.
 * Slider moves reach onSliderChanged, which reads the view model's current effect mode and sends a
 * converted value to the matching setter of the view model's audio effects manager. For denoiser,
 * balance and compression, that call is skipped when the converted value equals the level already
 * stored; boost is gated on the media manager's focus state instead. Flow values reach emit, whose
 * branch is fixed by the type given at construction, so one instance serves one flow; its
 * effect-mode branch reloads the shared seek bar from the stored level of the newly selected
 * effect, which is the value later slider moves start from. Both paths look up the fragment's
 * receiverViewModel and, in most branches, its binding on every call, and throw if either is
 * missing.
 */
package app.microphone.coroutines;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.milelia.security.R;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment;
import com.milelia.security.viewmodels.ReceiverMicViewModel;

import com.milelia.security.databinding.OnboardingPageThreeBinding;
import app.camera.coroutines.TransmitterDismissListener;
import app.util.CommonUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * One class serves two roles. As a seek bar listener it routes slider values to whichever effect
 * the view model currently selects. As a collector, emit handles each value by type: 1 recorder
 * state, 2 status text, 3 recording time, 4 elapsed time, 5 leave flag, 6 connection state, 7
 * error message, and every other type, 0 included, effect mode.
 */
public final class ReceiverMicObserver implements SeekBarListener, kotlinx.coroutines.flow.FlowCollector {
    /**
     * This is fixed for the life of the instance. The value passed to emit must suit the branch,
     * since each branch casts it to Number, String or Boolean and a mismatch throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Fragment whose binding, view model, context and resources are fetched anew on each call
     * rather than cached here, so a binding the fragment replaces is picked up on the next call.
     */
    public final ReceiverMicrophoneFragment fragment;

    /**
     * The type only selects the emit branch; onSliderChanged never reads it, so the value passed
     * is irrelevant for an instance used only as a slider listener.
     */
    public ReceiverMicObserver(ReceiverMicrophoneFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Effect modes: 0 boost, 1 denoiser, 2 balance, 3 compression
    @Override
    public void onSliderChanged(float value) {
        // The mode is read once per slider event, and each branch then fetches receiverViewModel
        // again. The mode value is unboxed through Number, so the flow must hold a numeric value
        // or a ClassCastException follows. A mode outside 0 to 3 falls through every test and
        // makes the event a no-op.
        ReceiverMicrophoneFragment receiverMicrophoneFragment = this.fragment;
        ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
        // receiverViewModel is a late-initialized property: reaching this before the fragment
        // assigns it throws UninitializedPropertyAccessException, and the throw null after it is
        // never reached. The same guard repeats at every later read of the property.
        if (receiverMicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
            throw null;
        }
        int effectMode = ((Number) receiverMicViewModel.effectMode.getValue()).intValue();
        if (effectMode == 0) {
            ReceiverMicViewModel viewModel = receiverMicrophoneFragment.receiverViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                throw null;
            }
            // Output gain is applied only when the media manager reports focus state exactly 1. In
            // any other state the slider value is dropped here, and since boost keeps no
            // comparison with a stored level, every accepted move calls setOutputGain.
            if (viewModel.mediaManager.getFocusState() != 1) {
                return;
            }
            viewModel.audioEffectsManager.setOutputGain(value);
            return;
        }
        if (effectMode == 1) {
            ReceiverMicViewModel viewModel = receiverMicrophoneFragment.receiverViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                throw null;
            }
            // The slider float becomes an integer level through CommonUtils.roundToQuarterStep,
            // and the manager is called only when that level differs from denoiserLevel. Drags
            // that round to the same level therefore cause no call. The manager receives
            // CommonUtils.toIndex of the level, not the level itself.
            int denoiserLevel = CommonUtils.roundToQuarterStep(value);
            if (denoiserLevel != ((Number) viewModel.denoiserLevel.getValue()).intValue()) {
                viewModel.audioEffectsManager.setDenoiserValue(CommonUtils.toIndex(denoiserLevel));
                return;
            }
            return;
        }
        if (effectMode == 2) {
            ReceiverMicViewModel viewModel = receiverMicrophoneFragment.receiverViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                throw null;
            }
            // Balance is compared as a double: the value from CommonUtils.toBipolar must differ
            // exactly from balanceLevel for setBalance to run. Unlike the denoiser and compression
            // branches, no rounding step is shown here, so nearly every slider move produces a
            // call.
            double bipolar = CommonUtils.toBipolar(value);
            if (bipolar != ((Number) viewModel.balanceLevel.getValue()).doubleValue()) {
                viewModel.audioEffectsManager.setBalance(bipolar);
                return;
            }
            return;
        }
        if (effectMode != 3) {
            return;
        }
        ReceiverMicViewModel viewModel = receiverMicrophoneFragment.receiverViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
            throw null;
        }
        // Compression uses CommonUtils.roundToQuarterSteps, a different helper from the denoiser's
        // roundToQuarterStep. The resulting level goes straight to setCompressionValue without a
        // toIndex conversion.
        int compressionLevel = CommonUtils.roundToQuarterSteps(value);
        if (compressionLevel != ((Number) viewModel.compressionLevel.getValue()).intValue()) {
            viewModel.audioEffectsManager.setCompressionValue(compressionLevel);
        }
    }

    /**
     * Handles one flow value and returns Unit.INSTANCE from every branch without suspending, so
     * the continuation is never used. Most branches touch views, toasts or dialogs directly, so
     * values must be delivered on the Android main thread.
     */
    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ReceiverMicrophoneFragment receiverMicrophoneFragment = this.fragment;
        switch (this.type) {
            case 1: {
                // A non-Number value throws ClassCastException here before any view changes.
                int recorderState = ((Number) obj).intValue();
                // The binding is null-checked at each read; a value that arrives after the
                // fragment has cleared its binding throws NullPointerException.
                OnboardingPageThreeBinding binding = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The enabled state set here is overwritten further down from canStart. For
                // example, state 2 enables the button here and then disables it below.
                binding.btnStartRecording.setEnabled(recorderState != 1);
                Intrinsics.checkNotNullParameter("recorder_state " + recorderState, "message");
                // Controller side effects by state: 2 and 4 pause, 3 resumes, 5 resumes, then
                // stops and leaves, 6 shows only a toast, and 7 resumes and leaves. States 0, 1
                // and any other value go straight to the view updates below.
                switch (recorderState) {
                    case 2: {
                        ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                        if (receiverMicViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                            throw null;
                        }
                        receiverMicViewModel.recordingController.pauseRecording();
                        break;
                    }
                    case 3: {
                        ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                        if (receiverMicViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                            throw null;
                        }
                        receiverMicViewModel.recordingController.resumeRecording();
                        break;
                    }
                    case 4: {
                        ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                        if (receiverMicViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                            throw null;
                        }
                        receiverMicViewModel.recordingController.pauseRecording();
                        break;
                    }
                    case 5: {
                        ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                        if (receiverMicViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                            throw null;
                        }
                        receiverMicViewModel.recordingController.resumeRecording();
                        ReceiverMicViewModel receiverMicViewModel2 = receiverMicrophoneFragment.receiverViewModel;
                        if (receiverMicViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                            throw null;
                        }
                        receiverMicViewModel2.recordingController.stopRecording();
                        Toast.makeText(receiverMicrophoneFragment.requireContext(), receiverMicrophoneFragment.getString(R.string.error_recording), Toast.LENGTH_SHORT).show();
                        // leaveRoom runs only when the fragment's initialized flag is set;
                        // otherwise the error toast is the only visible result of this state.
                        if (receiverMicrophoneFragment.initialized) {
                            receiverMicrophoneFragment.leaveRoom();
                        }
                        break;
                    }
                    case 6:
                        Toast.makeText(receiverMicrophoneFragment.requireContext(), receiverMicrophoneFragment.getString(R.string.error_audio_focus_loss), Toast.LENGTH_SHORT).show();
                        break;
                    case 7: {
                        ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                        if (receiverMicViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                            throw null;
                        }
                        receiverMicViewModel.recordingController.resumeRecording();
                        Toast.makeText(receiverMicrophoneFragment.requireContext(), receiverMicrophoneFragment.getString(R.string.error_stop_recording), Toast.LENGTH_SHORT).show();
                        if (receiverMicrophoneFragment.initialized) {
                            receiverMicrophoneFragment.leaveRoom();
                        }
                        break;
                    }
                    default:
                        break;
                }
                // States 0, 5 and 7 count as idle: the start button is shown and
                // enabled, and the recording group is hidden. Every other state
                // inverts all three.
                boolean canStart = recorderState == 0 || recorderState == 7 || recorderState == 5;
                // Example: state 3 gives canStart false, so the start button is gone and disabled,
                // the recording group is visible, and the pause/resume image becomes btn_resume_a.
                // State 7 gives canStart true and the opposite visibility.
                OnboardingPageThreeBinding binding2 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding2);
                View btnStartRecording = binding2.btnStartRecording;
                Intrinsics.checkNotNullExpressionValue(btnStartRecording, "btnStartRecording");
                btnStartRecording.setVisibility(canStart ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding3 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.btnStartRecording.setEnabled(canStart);
                OnboardingPageThreeBinding binding4 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding4);
                Group groupMicRecording = binding4.groupMicRecording;
                Intrinsics.checkNotNullExpressionValue(groupMicRecording, "groupMicRecording");
                groupMicRecording.setVisibility(canStart ? View.GONE : View.VISIBLE);
                OnboardingPageThreeBinding binding5 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding5);
                // Only state 3 picks the resume drawable. Every other state sets the pause
                // drawable, including the idle states, where the group holding it is hidden.
                int imageResource = recorderState == 3 ? R.drawable.btn_resume_a : R.drawable.btn_pause_a;
                binding5.ivPauseResume.setImageResource(imageResource);
                return unit;
            }
            case 2: {
                // The value must be a String or the cast throws; it is shown as given, with no
                // formatting.
                String text = (String) obj;
                OnboardingPageThreeBinding binding = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvStatus.setText(text);
                return unit;
            }
            case 3: {
                // Any Number subtype works because the value goes through longValue;
                // CommonUtils.formatMillisDuration turns it into the displayed text.
                long recordingTime = ((Number) obj).longValue();
                OnboardingPageThreeBinding binding = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvRecordingTime.setText(CommonUtils.formatMillisDuration(recordingTime));
                return unit;
            }
            case 4: {
                // This is the same conversion as the recording time, written to the elapsed-time
                // view instead.
                long elapsedTime = ((Number) obj).longValue();
                OnboardingPageThreeBinding binding = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvElapsedTime.setText(CommonUtils.formatMillisDuration(elapsedTime));
                return unit;
            }
            case 5:
                // Only true leaves; false is ignored. Unlike the recorder-state branch, no check
                // of the fragment's initialized flag is made before leaveRoom. A null value throws
                // NullPointerException on unboxing.
                if ((Boolean) obj) {
                    receiverMicrophoneFragment.leaveRoom();
                }
                return unit;
            case 6: {
                int connectionState = ((Number) obj).intValue();
                OnboardingPageThreeBinding binding = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Only state 2 enables the start button. States other than 1, 2 and 4 do nothing
                // beyond disabling it.
                binding.btnStartRecording.setEnabled(connectionState == 2);
                if (connectionState == 1) {
                    // For state 1, setCancelable(false) blocks dismissal by back press or outside
                    // touch, so the dialog closes only through OK, which runs
                    // ReceiverDialogListener with this fragment and code 0. A new dialog is built
                    // each time state 1 arrives.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(receiverMicrophoneFragment.requireContext());
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage(R.string.alert_session_on_break);
                    dialogBuilder.setPositiveButton(R.string.dialog_ok, new ReceiverDialogListener(receiverMicrophoneFragment, 0));
                    dialogBuilder.create().show();
                } else if (connectionState == 2) {
                    // State 2 removes the layoutDisable overlay and starts the view model's audio
                    // player in the same step, so the screen becomes usable as playback begins.
                    OnboardingPageThreeBinding binding2 = receiverMicrophoneFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View layoutDisable = binding2.layoutDisable;
                    Intrinsics.checkNotNullExpressionValue(layoutDisable, "layoutDisable");
                    layoutDisable.setVisibility(View.GONE);
                    ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                    if (receiverMicViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                        throw null;
                    }
                    receiverMicViewModel.audioPlayer.start();
                } else if (connectionState == 4) {
                    // The state 4 dialog keeps the default cancelable behaviour, so dismissing it
                    // without pressing OK skips the TransmitterDismissListener built with code 5.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(receiverMicrophoneFragment.requireContext());
                    dialogBuilder.setMessage(R.string.session_other_left);
                    dialogBuilder.setPositiveButton(R.string.dialog_ok, new TransmitterDismissListener(5));
                    dialogBuilder.create().show();
                }
                return unit;
            }
            case 7: {
                // The value must be a String or the cast throws before the toast; the toast always
                // shows the error_message resource.
                String message = (String) obj;
                Toast.makeText(receiverMicrophoneFragment.requireContext(), receiverMicrophoneFragment.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                return unit;
            }
            default: {
                // Every effect follows one pattern. When selected, its icon and label get alpha
                // 1.0 and its left and right markers are visible; otherwise they get alpha 0.4 and
                // the markers are gone. Example: mode 2 shows balance fully opaque with its
                // markers and dims boost, denoiser and compression. A mode outside 0 to 3 dims all
                // four and leaves the seek bar unchanged.
                int effectMode = ((Number) obj).intValue();
                OnboardingPageThreeBinding binding = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.ivBoost.setAlpha(effectMode == 0 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding2 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.tvBoost.setAlpha(effectMode == 0 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding3 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding3);
                View ivBoostLeft = binding3.ivBoostLeft;
                Intrinsics.checkNotNullExpressionValue(ivBoostLeft, "ivBoostLeft");
                ivBoostLeft.setVisibility(effectMode == 0 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding4 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding4);
                View ivBoostRight = binding4.ivBoostRight;
                Intrinsics.checkNotNullExpressionValue(ivBoostRight, "ivBoostRight");
                ivBoostRight.setVisibility(effectMode == 0 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding5 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.ivDenoiser.setAlpha(effectMode == 1 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding6 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.tvDenoiser.setAlpha(effectMode == 1 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding7 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding7);
                View ivDenoiserLeft = binding7.ivDenoiserLeft;
                Intrinsics.checkNotNullExpressionValue(ivDenoiserLeft, "ivDenoiserLeft");
                ivDenoiserLeft.setVisibility(effectMode == 1 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding8 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding8);
                View ivDenoiserRight = binding8.ivDenoiserRight;
                Intrinsics.checkNotNullExpressionValue(ivDenoiserRight, "ivDenoiserRight");
                ivDenoiserRight.setVisibility(effectMode == 1 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding9 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.ivBalance.setAlpha(effectMode == 2 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding10 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.tvBalance.setAlpha(effectMode == 2 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding11 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding11);
                View ivBalanceLeft = binding11.ivBalanceLeft;
                Intrinsics.checkNotNullExpressionValue(ivBalanceLeft, "ivBalanceLeft");
                ivBalanceLeft.setVisibility(effectMode == 2 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding12 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding12);
                View ivBalanceRight = binding12.ivBalanceRight;
                Intrinsics.checkNotNullExpressionValue(ivBalanceRight, "ivBalanceRight");
                ivBalanceRight.setVisibility(effectMode == 2 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding13 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.ivCompression.setAlpha(effectMode == 3 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding14 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding14);
                binding14.tvCompression.setAlpha(effectMode == 3 ? 1.0f : 0.4f);
                OnboardingPageThreeBinding binding15 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding15);
                View ivCompressionLeft = binding15.ivCompressionLeft;
                Intrinsics.checkNotNullExpressionValue(ivCompressionLeft, "ivCompressionLeft");
                ivCompressionLeft.setVisibility(effectMode == 3 ? View.VISIBLE : View.GONE);
                OnboardingPageThreeBinding binding16 = receiverMicrophoneFragment.binding;
                Intrinsics.checkNotNull(binding16);
                View ivCompressionRight = binding16.ivCompressionRight;
                Intrinsics.checkNotNullExpressionValue(ivCompressionRight, "ivCompressionRight");
                ivCompressionRight.setVisibility(effectMode == 3 ? View.VISIBLE : View.GONE);
                // Selecting a mode reconfigures the one shared seek bar: a center icon tinted
                // colorOnPrimary, a scale (0 for boost, 1 for balance, 2 for denoiser and
                // compression), and progress loaded from that effect's stored level.
                if (effectMode == 0) {
                    Resources resources = receiverMicrophoneFragment.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_boost_ic, null);
                    // ResourcesCompat.getDrawable may return null. The tint is then skipped, and
                    // the null is still passed to setCenterIcon.
                    if (drawable != null) {
                        drawable.setTint(ContextCompat.getColor(receiverMicrophoneFragment.requireContext(), R.color.colorOnPrimary));
                    }
                    OnboardingPageThreeBinding binding17 = receiverMicrophoneFragment.binding;
                    Intrinsics.checkNotNull(binding17);
                    CustomVerticalSeekBar customVerticalSeekBar = binding17.seekBar;
                    customVerticalSeekBar.setScale(0);
                    customVerticalSeekBar.setCenterIcon(drawable);
                    ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                    if (receiverMicViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                        throw null;
                    }
                    // The stored boost level is used unscaled, only narrowed from double to float.
                    customVerticalSeekBar.setProgress((float) ((Number) receiverMicViewModel.boostLevel.getValue()).doubleValue());
                } else if (effectMode == 1) {
                    Resources resources = receiverMicrophoneFragment.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_denoiser_ic, null);
                    if (drawable != null) {
                        drawable.setTint(ContextCompat.getColor(receiverMicrophoneFragment.requireContext(), R.color.colorOnPrimary));
                    }
                    OnboardingPageThreeBinding binding17 = receiverMicrophoneFragment.binding;
                    Intrinsics.checkNotNull(binding17);
                    CustomVerticalSeekBar customVerticalSeekBar = binding17.seekBar;
                    customVerticalSeekBar.setScale(2);
                    customVerticalSeekBar.setCenterIcon(drawable);
                    ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                    if (receiverMicViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                        throw null;
                    }
                    // Dividing by 4.0f forces float division, so level 2 gives progress 0.5f and
                    // level 4 gives 1.0f; integer division would lose every level below 4.
                    customVerticalSeekBar.setProgress(((Number) receiverMicViewModel.denoiserLevel.getValue()).intValue() / 4.0f);
                } else if (effectMode == 2) {
                    Resources resources = receiverMicrophoneFragment.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_balance_ic, null);
                    if (drawable != null) {
                        drawable.setTint(ContextCompat.getColor(receiverMicrophoneFragment.requireContext(), R.color.colorOnPrimary));
                    }
                    OnboardingPageThreeBinding binding17 = receiverMicrophoneFragment.binding;
                    Intrinsics.checkNotNull(binding17);
                    CustomVerticalSeekBar customVerticalSeekBar = binding17.seekBar;
                    customVerticalSeekBar.setScale(1);
                    customVerticalSeekBar.setCenterIcon(drawable);
                    ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                    if (receiverMicViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                        throw null;
                    }
                    // Balance is passed through CommonUtils.fromBipolar rather than used directly,
                    // while onSliderChanged converts slider values with toBipolar before storing.
                    customVerticalSeekBar.setProgress(CommonUtils.fromBipolar((float) ((Number) receiverMicViewModel.balanceLevel.getValue()).doubleValue()));
                } else if (effectMode == 3) {
                    Resources resources = receiverMicrophoneFragment.getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.seekbar_compress_ic, null);
                    if (drawable != null) {
                        drawable.setTint(ContextCompat.getColor(receiverMicrophoneFragment.requireContext(), R.color.colorOnPrimary));
                    }
                    OnboardingPageThreeBinding binding17 = receiverMicrophoneFragment.binding;
                    Intrinsics.checkNotNull(binding17);
                    CustomVerticalSeekBar customVerticalSeekBar = binding17.seekBar;
                    customVerticalSeekBar.setScale(2);
                    customVerticalSeekBar.setCenterIcon(drawable);
                    ReceiverMicViewModel receiverMicViewModel = receiverMicrophoneFragment.receiverViewModel;
                    if (receiverMicViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("receiverViewModel");
                        throw null;
                    }
                    // Compression uses the same division by 4.0f as the denoiser, so level 3 gives
                    // progress 0.75f.
                    customVerticalSeekBar.setProgress(((Number) receiverMicViewModel.compressionLevel.getValue()).intValue() / 4.0f);
                }
                return unit;
            }
        }
    }
}
