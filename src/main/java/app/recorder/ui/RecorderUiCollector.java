/*
 * Turns values from the recording screen's flows into view updates, and sends slider moves to the
 * audio effects of the fragment's RecorderViewModel. One class serves several flows: the mode
 * fixed at construction picks which branch of emit runs, and the static helpers build a collector
 * of a given mode and emit a single value through it. Every branch reads the fragment's binding at
 * the moment it runs, so the view must still exist when values arrive. The selected-effect branch
 * sets up the shared vertical seek bar, and onProgressChanged writes its position back to
 * whichever effect selectedEffect names at that time.
 */
package app.recorder.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;
import androidx.constraintlayout.widget.Group;
import callbacks.RecordingTime;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import app.util.CommonUtils;
import com.milelia.security.R;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.RecorderViewModel;
import kotlinx.coroutines.flow.StateFlow;
import listeners.SeekBarListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import com.milelia.security.databinding.RecordingFragmentBinding;
import recording.RecorderState;

public final class RecorderUiCollector implements FlowCollector, SeekBarListener {
    /**
     * Chooses the emit branch: 0, 1, 2 and 4 have their own cases, while 3 or any other value
     * falls to the default, which expects a RecorderState.
     */
    public final int mode;
    public final RecordingFragment fragment;

    public RecorderUiCollector(RecordingFragment recordingFragment, int mode) {
        this.mode = mode;
        this.fragment = recordingFragment;
    }

    // Applies the slider position to the currently selected effect.
    @Override
    public void onProgressChanged(float progress) {
        // The selection is read on every move, so the slider edits whichever effect emit last
        // configured it for; a selection outside 0 to 3 leaves every setting unchanged.
        RecorderViewModel viewModel = this.fragment.recorderViewModel;
        int selectedEffect = ((Number) viewModel.selectedEffect.getValue()).intValue();
        if (selectedEffect != 0) {
            if (selectedEffect != 1) {
                if (selectedEffect != 2) {
                    if (selectedEffect == 3) {
                        // Compression: the rounded level is sent only when it differs from
                        // compressionState, so a drag that stays within one step causes no further
                        // calls to the effects manager.
                        int compressionLevel = CommonUtils.roundToQuarterSteps(progress);
                        if (compressionLevel != ((Number) viewModel.compressionState.getValue()).intValue()) {
                            viewModel.audioEffectsManager.setCompressionValue(compressionLevel);
                        }
                    }
                } else {
                    // Balance: the progress is converted with CommonUtils.toBipolar and, as with
                    // compression, sent only when it differs from the stored balance.
                    double balance = CommonUtils.toBipolar(progress);
                    if (balance != ((Number) viewModel.balance.getValue()).doubleValue()) {
                        viewModel.audioEffectsManager.setBalance(balance);
                    }
                }
            } else {
                // Denoiser: the rounded step is compared with the stored denoiser value, but the
                // value sent is the CommonUtils.toIndex form of that step, not the step itself.
                int quarterStep = CommonUtils.roundToQuarterStep(progress);
                if (quarterStep != ((Number) viewModel.denoiser.getValue()).intValue()) {
                    int denoiseLevel = CommonUtils.toIndex(quarterStep);
                    viewModel.audioEffectsManager.setDenoiserValue(denoiseLevel);
                }
            }
        } else if (viewModel.focusState.getCurrent() == 1) {
            // Output gain takes the raw progress with no change check, and only while focusState
            // reports 1; otherwise a move with boost selected changes nothing.
            viewModel.audioEffectsManager.setOutputGain(progress);
        }
    }

    @Override
    public Object emit(Object obj, Continuation continuationCallback) {
        // Every branch returns Unit at once and nothing suspends, which is why the static helpers
        // can pass a null continuation.
        switch (this.mode) {
            case 0:
                RecordingTime recordingTick = (RecordingTime) obj;
                RecordingFragmentBinding binding = this.fragment.binding;
                // Intrinsics.checkNotNull throws a NullPointerException when the binding is null,
                // so a value arriving without a view fails here instead of being skipped.
                Intrinsics.checkNotNull(binding);
                binding.tvDuration.setText(CommonUtils.formatMillisDuration(recordingTick.elapsedMillis));
                return Unit.INSTANCE;
            case 1:
                // Codes 4 and 5 each show a short toast; any other code shows none.
                int statusCode = ((Number) obj).intValue();
                RecordingFragment recordingFragment = this.fragment;
                if (statusCode == 4) {
                    // requireContext throws if the fragment is not attached, so status values must
                    // arrive while it is.
                    Toast.makeText(recordingFragment.requireContext(), recordingFragment.getString(R.string.error_audio_init), Toast.LENGTH_SHORT).show();
                } else if (statusCode == 5) {
                    Toast.makeText(recordingFragment.requireContext(), recordingFragment.getString(R.string.error_screen_capture_init), Toast.LENGTH_SHORT).show();
                }
                // This runs whatever the code: while a start is pending, any status value ends it
                // through stopAndFinish, e.g. code 4 with startPending set shows the audio toast
                // and then stops.
                if (recordingFragment.startPending) {
                    recordingFragment.stopAndFinish();
                }
                return Unit.INSTANCE;
            case 2:
                int selectedEffect = ((Number) obj).intValue();
                RecordingFragment recordingFragment2 = this.fragment;
                RecordingFragmentBinding binding3 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding3);
                // Each effect has an icon, a label and two arrows; the selected one is drawn at
                // alpha 1.0 and the rest at 0.4, e.g. selecting 2 dims boost, denoiser and
                // compression and shows only the balance arrows.
                binding3.ivBoost.setAlpha(selectedEffect == 0 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding4 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.tvBoost.setAlpha(selectedEffect == 0 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding5 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding5);
                // checkNotNullExpressionValue throws, naming the view, if the bound view is null.
                View imageView = binding5.ivBoostLeft;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivBoostLeft");
                // The left/right arrows appear only beside the selected effect.
                imageView.setVisibility(selectedEffect == 0 ? View.VISIBLE : View.GONE);
                RecordingFragmentBinding binding6 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding6);
                View imageView2 = binding6.ivBoostRight;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivBoostRight");
                imageView2.setVisibility(selectedEffect != 0 ? View.GONE : View.VISIBLE);
                RecordingFragmentBinding binding7 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.ivDenoiser.setAlpha(selectedEffect == 1 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding8 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.tvDenoiser.setAlpha(selectedEffect == 1 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding9 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding9);
                View imageView3 = binding9.ivDenoiserLeft;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivDenoiserLeft");
                imageView3.setVisibility(selectedEffect == 1 ? View.VISIBLE : View.GONE);
                RecordingFragmentBinding binding10 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding10);
                View imageView4 = binding10.ivDenoiserRight;
                Intrinsics.checkNotNullExpressionValue(imageView4, "ivDenoiserRight");
                imageView4.setVisibility(selectedEffect != 1 ? View.GONE : View.VISIBLE);
                RecordingFragmentBinding binding11 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.ivBalance.setAlpha(selectedEffect == 2 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding12 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.tvBalance.setAlpha(selectedEffect == 2 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding13 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding13);
                View imageView5 = binding13.ivBalanceLeft;
                Intrinsics.checkNotNullExpressionValue(imageView5, "ivBalanceLeft");
                imageView5.setVisibility(selectedEffect == 2 ? View.VISIBLE : View.GONE);
                RecordingFragmentBinding binding14 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding14);
                View imageView6 = binding14.ivBalanceRight;
                Intrinsics.checkNotNullExpressionValue(imageView6, "ivBalanceRight");
                imageView6.setVisibility(selectedEffect != 2 ? View.GONE : View.VISIBLE);
                RecordingFragmentBinding binding15 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding15);
                binding15.ivCompression.setAlpha(selectedEffect == 3 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding16 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding16);
                binding16.tvCompression.setAlpha(selectedEffect == 3 ? 1.0f : 0.4f);
                RecordingFragmentBinding binding17 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding17);
                View imageView7 = binding17.ivCompressionLeft;
                Intrinsics.checkNotNullExpressionValue(imageView7, "ivCompressionLeft");
                imageView7.setVisibility(selectedEffect == 3 ? View.VISIBLE : View.GONE);
                RecordingFragmentBinding binding18 = recordingFragment2.binding;
                Intrinsics.checkNotNull(binding18);
                View imageView8 = binding18.ivCompressionRight;
                Intrinsics.checkNotNullExpressionValue(imageView8, "ivCompressionRight");
                imageView8.setVisibility(selectedEffect == 3 ? View.VISIBLE : View.GONE);
                // Configure the shared seek bar for the selected effect
                if (selectedEffect == 0) {
                    // The drawable may come back null; it is tinted only when present, but
                    // setCenterIcon still receives it either way.
                    Drawable load = ResourcesCompat.getDrawable(recordingFragment2.getResources(), R.drawable.ic_rounded_timer, null);
                    if (load != null) {
                        load.setTint(ContextCompat.getColor(recordingFragment2.requireContext(), R.color.md_theme_onPrimaryContainer));
                    }
                    RecordingFragmentBinding binding19 = recordingFragment2.binding;
                    Intrinsics.checkNotNull(binding19);
                    CustomVerticalSeekBar customVerticalSeekBar = binding19.verticalSeekBar;
                    // Scale is 0 for boost, 1 for denoiser and balance, and 2 for compression; the
                    // progress set afterwards comes from the matching view model value.
                    customVerticalSeekBar.setScale(0);
                    customVerticalSeekBar.setCenterIcon(load);
                    RecorderViewModel recorderViewModel = recordingFragment2.recorderViewModel;
                    // Output gain is used as the progress directly, narrowed from double to float.
                    customVerticalSeekBar.setProgress((float) ((Number) recorderViewModel.outputGain.getValue()).doubleValue());
                } else if (selectedEffect == 1) {
                    Drawable load2 = ResourcesCompat.getDrawable(recordingFragment2.getResources(), R.drawable.ic_rounded_auto_awesome, null);
                    if (load2 != null) {
                        load2.setTint(ContextCompat.getColor(recordingFragment2.requireContext(), R.color.md_theme_onPrimaryContainer));
                    }
                    RecordingFragmentBinding binding20 = recordingFragment2.binding;
                    Intrinsics.checkNotNull(binding20);
                    CustomVerticalSeekBar customVerticalSeekBar2 = binding20.verticalSeekBar;
                    customVerticalSeekBar2.setScale(1);
                    customVerticalSeekBar2.setCenterIcon(load2);
                    RecorderViewModel recorderViewModel2 = recordingFragment2.recorderViewModel;
                    // Dividing by 4.0f maps the stored denoiser step onto the bar, e.g. a stored 2
                    // gives progress 0.5.
                    customVerticalSeekBar2.setProgress(((Number) recorderViewModel2.denoiser.getValue()).intValue() / 4.0f);
                } else if (selectedEffect == 2) {
                    Drawable load3 = ResourcesCompat.getDrawable(recordingFragment2.getResources(), R.drawable.ic_rounded_compare_arrows, null);
                    if (load3 != null) {
                        load3.setTint(ContextCompat.getColor(recordingFragment2.requireContext(), R.color.md_theme_onPrimaryContainer));
                    }
                    RecordingFragmentBinding binding21 = recordingFragment2.binding;
                    Intrinsics.checkNotNull(binding21);
                    CustomVerticalSeekBar customVerticalSeekBar3 = binding21.verticalSeekBar;
                    customVerticalSeekBar3.setScale(1);
                    customVerticalSeekBar3.setCenterIcon(load3);
                    RecorderViewModel recorderViewModel3 = recordingFragment2.recorderViewModel;
                    // The stored balance passes through CommonUtils.fromBipolar before becoming
                    // the bar position, while onProgressChanged applies toBipolar on the way back.
                    customVerticalSeekBar3.setProgress(CommonUtils.fromBipolar((float) ((Number) recorderViewModel3.balance.getValue()).doubleValue()));
                } else if (selectedEffect == 3) {
                    Drawable load4 = ResourcesCompat.getDrawable(recordingFragment2.getResources(), R.drawable.ic_rounded_speaker_group, null);
                    if (load4 != null) {
                        load4.setTint(ContextCompat.getColor(recordingFragment2.requireContext(), R.color.md_theme_onPrimaryContainer));
                    }
                    RecordingFragmentBinding binding22 = recordingFragment2.binding;
                    Intrinsics.checkNotNull(binding22);
                    CustomVerticalSeekBar customVerticalSeekBar4 = binding22.verticalSeekBar;
                    customVerticalSeekBar4.setScale(2);
                    customVerticalSeekBar4.setCenterIcon(load4);
                    RecorderViewModel recorderViewModel4 = recordingFragment2.recorderViewModel;
                    // Compression uses the same division by 4.0f as the denoiser, so a stored
                    // level of 3 sets progress 0.75.
                    customVerticalSeekBar4.setProgress(((Number) recorderViewModel4.compressionState.getValue()).intValue() / 4.0f);
                }
                return Unit.INSTANCE;
            case 4:
                // Unboxing throws if the flow emits null; true shows the settings layout and false
                // sets it to GONE so it takes no space.
                boolean visible = (Boolean) obj;
                RecordingFragmentBinding binding23 = this.fragment.binding;
                Intrinsics.checkNotNull(binding23);
                View linearLayout = binding23.layoutSetting;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutSetting");
                linearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                // Reached for mode 3 and any unlisted mode; the cast throws ClassCastException if
                // the value is not a RecorderState.
                RecorderState recorderState = (RecorderState) obj;
                RecordingFragmentBinding binding24 = this.fragment.binding;
                Intrinsics.checkNotNull(binding24);
                View floatingActionButton = binding24.btnStartRecording;
                Intrinsics.checkNotNullExpressionValue(floatingActionButton, "btnStartRecording");
                // Only IDLE shows and enables the start button; every other state hides it and
                // shows the microphone recording group instead, so exactly one of the two is
                // visible.
                floatingActionButton.setVisibility(recorderState == RecorderState.IDLE ? View.VISIBLE : View.GONE);
                RecordingFragmentBinding binding25 = this.fragment.binding;
                Intrinsics.checkNotNull(binding25);
                binding25.btnStartRecording.setEnabled(recorderState == RecorderState.IDLE);
                RecordingFragmentBinding binding26 = this.fragment.binding;
                Intrinsics.checkNotNull(binding26);
                Group group = binding26.groupMicRecording;
                Intrinsics.checkNotNullExpressionValue(group, "groupMicRecording");
                group.setVisibility(recorderState != RecorderState.IDLE ? View.VISIBLE : View.GONE);
                RecordingFragmentBinding binding27 = this.fragment.binding;
                Intrinsics.checkNotNull(binding27);
                // RECORDING_TO_FILE gets its own indicator; all other states, IDLE included, use
                // the radio-button image.
                binding27.ivRecordingState.setImageResource(recorderState == RecorderState.RECORDING_TO_FILE ? R.drawable.ic_rounded_fiber_manual_record : R.drawable.ic_baseline_radio_button_checked_24);
                return Unit.INSTANCE;
        }
    }

    /*
     * The screen's lifecycle launchers hand each value of their flow to the collector of its mode:
     * 0 the elapsed time, 1 the status codes, 2 the selected effect, 3 the recorder's state, 4 the
     * settings panel.
     */
    public static Object collectDuration(RecordingFragment fragment, Object value) {
        // Each helper builds a fresh collector, so nothing carries over between values; the
        // fragment's binding and view model are read anew on every call.
        return new RecorderUiCollector(fragment, 0).emit(value, null);
    }

    public static Object collectStatus(RecordingFragment fragment, Object value) {
        return new RecorderUiCollector(fragment, 1).emit(value, null);
    }

    public static Object collectSelectedEffect(RecordingFragment fragment, Object value) {
        return new RecorderUiCollector(fragment, 2).emit(value, null);
    }

    public static Object collectRecorderState(RecordingFragment fragment, Object value) {
        return new RecorderUiCollector(fragment, 3).emit(value, null);
    }

    public static Object collectSettingsPanel(RecordingFragment fragment, Object value) {
        return new RecorderUiCollector(fragment, 4).emit(value, null);
    }
}
