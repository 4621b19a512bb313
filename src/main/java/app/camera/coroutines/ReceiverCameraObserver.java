/*
 * Drives the receiver camera screen's views from view-model flows, and feeds two seek bars back
 * into the view model, the frame renderer and the audio effects. Each instance is tied to one
 * fragment and one kind number. emit reads the kind to pick which views to update for the emitted
 * value. onValueChanged reads it to decide whether the bar tunes the light filter (kind 2) or the
 * audio effect (any other kind). Both directions share the fragment's binding and view model, so
 * values the bars store are what emit later restores when a mode is selected again. Emissions and
 * bar callbacks must arrive only after the fragment's binding and view model are set, because
 * every branch reads them without a null check.
 */
package app.camera.coroutines;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import app.camera.FrameRenderer;
import app.camera.Renderer;
import kotlin.coroutines.Continuation;
import androidx.core.math.MathUtils;
import app.ui.AlertDialogBuilder;
import app.session.SessionController;
import androidx.core.content.res.ResourcesCompat;
import app.ui.AlertParams;
import app.util.CommonUtils;
import app.util.RecordingTimer;
import app.widget.SeekBarListener;
import com.milelia.security.R;
import com.milelia.security.databinding.ReceiverCameraBinding;
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment;
import com.milelia.security.viewmodels.CameraReceiverViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.core.content.ContextCompat;

// One class for several fragment observers; kind selects which flow or seek bar it handles.
public final class ReceiverCameraObserver implements FlowCollector, SeekBarListener {

    /**
     * Fixed at construction and never checked against a list of valid values; a kind that matches
     * no case in emit or onValueChanged falls into the default branch there.
     */
    public final int kind;
    /**
     * Source of the binding and view model, which are read from it again on each emission or bar
     * change rather than cached here.
     */
    public final ReceiverCameraFragment fragment;

    /**
     * Any int is accepted; the value decides which flow or bar this instance should be attached
     * to.
     */
    public ReceiverCameraObserver(ReceiverCameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every branch returns Unit.INSTANCE once the UI update is done. The emitted value's
     * type depends on kind: Boolean, Number or String.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        // No branch suspends or uses the continuation, so the result is returned directly. A value
        // of the wrong type for the kind fails at its cast, and a null Boolean fails when unboxed.
        Unit result = Unit.INSTANCE;
        ReceiverCameraFragment fragment = this.fragment;

        // Kinds 2 and 7 have no case here and reach the default branch, which expects a Boolean.
        switch (kind) {
            case 0: {
                boolean enabled = (Boolean) value;
                ReceiverCameraBinding binding = fragment.binding;
                binding.layoutNightVisionOptions.setVisibility(enabled
                        ? View.VISIBLE
                        : View.GONE);

                // With night vision on, filter mode 1 shows the flashlight switch and any other
                // mode shows the intensity bar. For example, enabled with mode 2 shows the bar and
                // leaves the switch as it was. When disabled, only the one matching the current
                // mode is hidden.
                if (((Number) fragment.viewModel.filterMode.getValue()).intValue() != 1) {
                    binding = fragment.binding;
                    binding.layoutNightVisionSeekbar.setVisibility(enabled
                            ? View.VISIBLE
                            : View.GONE);
                }
                else {
                    binding = fragment.binding;
                    binding.layoutFlashlightSwitch.setVisibility(enabled
                            ? View.VISIBLE
                            : View.GONE);
                }

                return result;
            }
            case 1: {
                // Each filter mode owns a left and right button pair plus two indicator icons; the
                // lines below update all four groups on every emission.
                int newFilterMode = ((Number) value).intValue();
                ReceiverCameraBinding binding;

                // The bar and switch are only swapped while night vision is on, so a mode change
                // made with night vision off leaves them as case 0 last set them. When it is on,
                // exactly one of the two is visible: mode 1 shows the switch, and every other mode
                // shows the bar.
                if ((Boolean) fragment.viewModel.nightVisionEnabled.getValue()) {
                    binding = fragment.binding;
                    binding.layoutNightVisionSeekbar.setVisibility((newFilterMode != 1)
                            ? View.VISIBLE
                            : View.GONE);

                    binding = fragment.binding;
                    binding.layoutFlashlightSwitch.setVisibility((newFilterMode == 1)
                            ? View.VISIBLE
                            : View.GONE);
                }

                binding = fragment.binding;
                // The selected mode's buttons get alpha 1.0 and the others 0.4, and only the
                // selected mode's icons stay visible. For example, mode 3 lights whiteLeftButton
                // and whiteRightButton and hides the non, flash and green icons.
                binding.nonLeftButton.setAlpha(newFilterMode == 0
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.nonRightButton.setAlpha(newFilterMode == 0
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivNonLeft.setVisibility(newFilterMode == 0
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivNonRight.setVisibility(newFilterMode == 0
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.flashLeftButton.setAlpha(newFilterMode == 1
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.flashRightButton.setAlpha(newFilterMode == 1
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivFlashLeft.setVisibility(newFilterMode == 1
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivFlashRight.setVisibility(newFilterMode == 1
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.greenLeftButton.setAlpha(newFilterMode == 2
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.greenRightButton.setAlpha(newFilterMode == 2
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivGreenLeft.setVisibility(newFilterMode == 2
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivGreenRight.setVisibility(newFilterMode == 2
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.whiteLeftButton.setAlpha(newFilterMode == 3
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.whiteRightButton.setAlpha(newFilterMode == 3
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivWhiteLeft.setVisibility(newFilterMode == 3
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivWhiteRight.setVisibility(newFilterMode == 3
                        ? View.VISIBLE
                        : View.GONE);

                // Modes 0 and any value outside 1–3 give null, so the bar keeps whatever center
                // icon it already had.
                Integer lightSeekbarIcon = switch (newFilterMode) {
                    case 1 -> R.drawable.ic_flash_on;
                    case 2, 3 -> R.drawable.ic_full_star;
                    default -> null;
                };

                if (lightSeekbarIcon != null) {
                    binding = fragment.binding;
                    // getDrawable is passed no theme, so the icon is loaded from the fragment's
                    // resources as declared.
                    Drawable icon = ResourcesCompat.getDrawable(fragment.getResources(), lightSeekbarIcon, null);
                    binding.lightSeekBar.setCenterIcon(icon);
                }

                // greenIntensity and whiteIntensity are written by onValueChanged for kind 2, so switching back to
                // mode 2 or 3 puts the bar where the user last left it for that mode.
                if (newFilterMode == 2) {
                    binding = fragment.binding;
                    binding.lightSeekBar.setProgress(fragment.viewModel.greenIntensity);
                }
                else if (newFilterMode == 3) {
                    binding = fragment.binding;
                    binding.lightSeekBar.setProgress(fragment.viewModel.whiteIntensity);
                }

                binding = fragment.binding;
                // Only mode 0 shows the bar as empty; for example, switching to mode 2 passes
                // false and shows the restored green intensity.
                binding.lightSeekBar.setEmptySeekbar((newFilterMode == 0));

                return result;
            }
            case 3: {
                // The emitted Number is read as a float and compared exactly with 0 and 1; any
                // other value, such as 0.5, changes neither side.
                float switchValue = ((Number) value).floatValue();
                ReceiverCameraBinding binding;

                if (switchValue == 0.0f) {
                    binding = fragment.binding;
                    // The left side gets the active background and indicator and white text, while
                    // the right side goes back to the plain stroked background, a hidden indicator
                    // and gray text.
                    binding.leftBackground.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.left_background_active));

                    binding = fragment.binding;
                    binding.rightBackground.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.round_corner_and_stroke));

                    binding = fragment.binding;
                    binding.leftActiveIndicator.setVisibility(View.VISIBLE);

                    binding = fragment.binding;
                    binding.rightActiveIndicator.setVisibility(View.INVISIBLE);

                    binding = fragment.binding;
                    binding.leftLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));

                    binding = fragment.binding;
                    binding.rightLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray));
                }
                else if (switchValue == 1.0f) {
                    binding = fragment.binding;
                    // Mirror of the branch above, except that the inactive left label uses
                    // gray_intense rather than gray.
                    binding.rightBackground.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.right_background_active));

                    binding = fragment.binding;
                    binding.leftBackground.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.round_corner_and_stroke));

                    binding = fragment.binding;
                    binding.rightActiveIndicator.setVisibility(View.VISIBLE);

                    binding = fragment.binding;
                    binding.leftActiveIndicator.setVisibility(View.INVISIBLE);

                    binding = fragment.binding;
                    binding.leftLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_intense));

                    binding = fragment.binding;
                    binding.rightLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                }

                return result;
            }
            case 4: {
                int screenStatus = ((Number) value).intValue();

                // Only status values 4, 2 and 1 trigger anything; any other value leaves the
                // screen as it is.
                switch (screenStatus) {
                    case 4: {
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                        builder.setMessage(R.string.alert_session_no_transmitter);
                        // The dialog shows the no-transmitter message, and its OK button is
                        // handled by a TransmitterDismissListener built with 1.
                        builder.setPositiveButton(R.string.dialog_ok, new TransmitterDismissListener(1));
                        builder.create().show();
                    } break;
                    case 2: {
                        ReceiverCameraBinding binding = fragment.binding;
                        // Removes the disabling overlay and stops the usage manager held by the
                        // view model.
                        binding.layoutDisable.setVisibility(View.GONE);
                        fragment.viewModel.tokboxUsageManager.stop();
                    } break;
                    case 1: {
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                        ((AlertParams) builder.params).cancelable = false;
                        // Cancelable is cleared on the builder's params before create() is called,
                        // so the on-break dialog is meant to be left through its OK button, which
                        // goes to ReceiverCameraDialogListener with kind 0.
                        builder.setMessage(R.string.alert_session_on_break);
                        builder.setPositiveButton(R.string.dialog_ok, new ReceiverCameraDialogListener(fragment, 0));
                        builder.create().show();
                    } break;
                }

                return result;
            }
            case 5: {
                // The sound options and the sound bar both follow this one flag, unlike night
                // vision, where the bar also depends on the mode.
                boolean enabled = (Boolean) value;
                ReceiverCameraBinding binding = fragment.binding;

                binding.layoutSoundOptions.setVisibility(enabled
                        ? View.VISIBLE
                        : View.GONE);

                binding.layoutSoundSeekbar.setVisibility(enabled
                        ? View.VISIBLE
                        : View.GONE);

                return result;
            }
            case 6: {
                // Same highlighting rule as the filter modes: the selected effect's buttons get
                // alpha 1.0 and its icons are shown, and the rest are dimmed to 0.4 and hidden.
                int newEffectMode = ((Number) value).intValue();
                ReceiverCameraBinding binding = fragment.binding;

                binding.boostLeftButton.setAlpha(newEffectMode == 0
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.boostRightButton.setAlpha(newEffectMode == 0
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivBoostLeft.setVisibility(newEffectMode == 0
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivBoostRight.setVisibility(newEffectMode == 0
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.denoiserLeftButton.setAlpha(newEffectMode == 1
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.denoiserRightButton.setAlpha(newEffectMode == 1
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivDenoiserLeft.setVisibility(newEffectMode == 1
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivDenoiserRight.setVisibility(newEffectMode == 1
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.balanceLeftButton.setAlpha(newEffectMode == 2
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.balanceRightButton.setAlpha(newEffectMode == 2
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivBalanceLeft.setVisibility(newEffectMode == 2
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivBalanceRight.setVisibility(newEffectMode == 2
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivBalanceRight.setVisibility(newEffectMode == 2
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.compressionLeftButton.setAlpha(newEffectMode == 3
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.compressionRightButton.setAlpha(newEffectMode == 3
                        ? 1.0f
                        : 0.4f);

                binding = fragment.binding;
                binding.ivCompressionLeft.setVisibility(newEffectMode == 3
                        ? View.VISIBLE
                        : View.GONE);

                binding = fragment.binding;
                binding.ivCompressionRight.setVisibility(newEffectMode == 3
                        ? View.VISIBLE
                        : View.GONE);

                // Each effect mode sets its own scale and white-tinted icon, then restores the bar
                // from the level stored in the view model. A mode outside 0–3 leaves the bar as it
                // was.
                switch (newEffectMode) {
                    case 0: {
                        Drawable icon = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_boost_2, null);
                        // getDrawable can return null; the tint is then skipped and setCenterIcon
                        // receives null.
                        if (icon != null) {
                            icon.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                        }

                        binding = fragment.binding;
                        binding.effectSeekBar.setScale(0);
                        binding.effectSeekBar.setScale(0);
                        binding.effectSeekBar.setCenterIcon(icon);
                        // The boost level is put on the bar as is, with no scaling.
                        binding.effectSeekBar.setProgress((float) ((Number) fragment.viewModel.boostLevel.getValue()).doubleValue());
                    } break;
                    case 1: {
                        Drawable icon = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_denoiser_2, null);
                        if (icon != null) {
                            icon.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                        }

                        binding = fragment.binding;
                        binding.effectSeekBar.setScale(2);
                        binding.effectSeekBar.setCenterIcon(icon);
                        // Integer levels are divided by 4.0f to fit the bar, so a stored denoiser
                        // level of 3 puts the bar at 0.75.
                        binding.effectSeekBar.setProgress(((Number) fragment.viewModel.denoiserLevel.getValue()).intValue() / 4.0f);
                    } break;
                    case 2: {
                        Drawable icon = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_balance_2, null);
                        if (icon != null) {
                            icon.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                        }

                        binding = fragment.binding;
                        binding.effectSeekBar.setScale(1);
                        binding.effectSeekBar.setCenterIcon(icon);
                        // fromBipolar maps the stored balance onto the bar. onValueChanged applies
                        // toBipolar for the opposite direction.
                        binding.effectSeekBar.setProgress(CommonUtils.fromBipolar((float) ((Number) fragment.viewModel.balanceLevel.getValue()).doubleValue()));
                    } break;
                    case 3: {
                        Drawable icon = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_compressor_2, null);
                        if (icon != null) {
                            icon.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                        }

                        binding = fragment.binding;
                        binding.effectSeekBar.setScale(2);
                        binding.effectSeekBar.setCenterIcon(icon);
                        // Same scaling as the denoiser: a compression level of 2 puts the bar at
                        // 0.5.
                        binding.effectSeekBar.setProgress(((Number) fragment.viewModel.compressionLevel.getValue()).intValue() / 4.0f);
                    } break;
                }

                return result;
            }
            case 8: {
                int newMediaState = ((Number) value).intValue();

                ReceiverCameraBinding binding = fragment.binding;
                // Enabled again on every state emission, whatever the state.
                binding.recordButton.setEnabled(true);

                switch (newMediaState) {
                    case 2: {
                        // State 2 starts the timer; states 5 and 7 below stop and reset it.
                        fragment.viewModel.recordingTimer.start();
                    } break;
                    case 5: {
                        // Stopped before reset. State 5 differs from state 7 only in its toast,
                        // which reports that the recording was saved.
                        RecordingTimer recordingTimer = fragment.viewModel.recordingTimer;
                        recordingTimer.stop();
                        recordingTimer.reset();
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.recording_saved), Toast.LENGTH_SHORT).show();

                        // Leaves the screen only when the fragment's isReady flag is set;
                        // otherwise the fragment stays open after the toast.
                        if (fragment.isReady) {
                            fragment.stopAndExit();
                        }
                    } break;
                    case 6: {
                        // State 6 only shows a toast and leaves the timer running or stopped as it
                        // was.
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_audio_focus_loss), Toast.LENGTH_SHORT).show();
                    } break;
                    case 7: {
                        RecordingTimer recordingTimer = fragment.viewModel.recordingTimer;
                        recordingTimer.stop();
                        recordingTimer.reset();
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.camera_error_other), Toast.LENGTH_SHORT).show();

                        if (fragment.isReady) {
                            fragment.stopAndExit();
                        }
                    } break;
                }

                binding = fragment.binding;
                // The button is red only while the state is 2; any other state, including 5 after
                // a save, turns it back to green.
                int res = (newMediaState == 2)
                        ? R.drawable.button_red_circle
                        : R.drawable.button_green_circle;

                binding.recordButton.setImageResource(res);

                return result;
            }
            case 9: {
                String newStatusText = (String) value;
                ReceiverCameraBinding binding = fragment.binding;
                binding.statusText.setText(newStatusText);

                return result;
            }
            case 10: {
                long elapsedMillis = ((Number) value).longValue();
                ReceiverCameraBinding binding = fragment.binding;
                // The elapsed milliseconds are formatted by CommonUtils before display; case 12
                // uses the same formatter for the remaining time.
                String elapsedText = CommonUtils.formatMillisDuration(elapsedMillis);
                binding.elapsedText.setText(elapsedText);

                return result;
            }
            case 11: {
                String newMessage = (String) value;
                // The emitted string is not displayed; the toast always uses the fixed
                // max-recording message.
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.msg_max_recording_reached), Toast.LENGTH_SHORT).show();
                return result;
            }
            case 12: {
                long remainingMillis = ((Number) value).longValue();
                ReceiverCameraBinding binding = fragment.binding;
                String remainingText = CommonUtils.formatMillisDuration(remainingMillis);
                binding.remainingText.setText(remainingText);

                return result;
            }
            default: {
                // Reached by every kind without its own case. True ends the session through
                // stopAndExit, and false does nothing.
                boolean isActive = (Boolean) value;

                if (isActive) {
                    fragment.stopAndExit();
                }

                return result;
            }
        }
    }

    /**
     * Called by the seek bar with its new position. Each call reads the current mode from the view
     * model, so the bar acts on whichever filter or effect mode is selected at that moment.
     */
    @Override
    public void onValueChanged(float value) {
        ReceiverCameraFragment fragment = this.fragment;

        switch (kind) {
            case 2: {
                CameraReceiverViewModel viewModel = fragment.viewModel;
                int newFilterMode = ((Number) viewModel.filterMode.getValue()).intValue();

                // Filter modes 0 and 1 have no intensity, so bar changes are ignored in those
                // modes.
                switch (newFilterMode) {
                    case 2: {
                        // The raw value is stored so that emit case 1 can restore the bar later;
                        // only the renderer gets a clamped copy. For example, 1.2 is stored as is
                        // but sent as 1.0.
                        viewModel.greenIntensity = value;
                        // tokBoxManager must be a SessionController, or the cast throws. With no
                        // local renderer, the value is only stored.
                        Renderer renderer = ((SessionController) viewModel.tokBoxManager).localRenderer;
                        if (renderer != null) {
                            FrameRenderer frameRenderer = renderer.frameRenderer;
                            frameRenderer.greenIntensity = MathUtils.clamp(value, 0.0f, 1.0f);
                        }
                    } break;
                    case 3: {
                        viewModel.whiteIntensity = value;
                        Renderer renderer = ((SessionController) viewModel.tokBoxManager).localRenderer;
                        if (renderer != null) {
                            FrameRenderer frameRenderer = renderer.frameRenderer;
                            // White intensity is halved before clamping, so a bar value of 0.8
                            // gives 0.4. Reaching 1.0 needs a value of at least 2.
                            frameRenderer.whiteIntensity = MathUtils.clamp(value / 2, 0.0f, 1.0f);
                        }
                    } break;
                }
            } break;
            default: {
                CameraReceiverViewModel viewModel = fragment.viewModel;
                int newEffectMode = ((Number) viewModel.effectMode.getValue()).intValue();

                switch (newEffectMode) {
                    case 0: {
                        // Output gain is applied only while the media manager reports state 1; at
                        // other times the change is dropped and not stored here.
                        if (viewModel.mediaManager.getState() == 1) {
                            viewModel.audioEffectsManager.setOutputGain(value);
                        }

                    } break;
                    case 1: {
                        // The position is rounded and compared with the stored denoiser level, so
                        // repeated callbacks that round to the same level send nothing. Only a
                        // changed level is converted by toIndex and passed on.
                        int roundedValue = CommonUtils.roundToQuarterStep(value);
                        if (roundedValue != ((Number) viewModel.denoiserLevel.getValue()).intValue()) {
                            int optimized = CommonUtils.toIndex(roundedValue);
                            viewModel.audioEffectsManager.setDenoiserValue(optimized);
                        }
                    } break;
                    case 2: {
                        // toBipolar is the inverse of the fromBipolar used in emit. The new
                        // balance is sent only when it differs exactly from the stored one.
                        double optimized = CommonUtils.toBipolar(value);
                        if (optimized != ((Number) viewModel.balanceLevel.getValue()).doubleValue()) {
                            viewModel.audioEffectsManager.setBalance(optimized);
                        }
                    } break;
                    case 3: {
                        // Unlike the denoiser, the rounded compression value is passed on without
                        // toIndex, and only when it differs from the stored level.
                        int rounded = CommonUtils.roundToQuarterSteps(value);
                        if (rounded != ((Number) viewModel.compressionLevel.getValue()).intValue()) {
                            viewModel.audioEffectsManager.setCompressionValue(rounded);
                        }
                    } break;
                }
            } break;
        }
    }
}
