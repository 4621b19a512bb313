/*
 * Click handler for the receiver camera screen. The kind picks the button behaviour, and the
 * fragment supplies the view model, the view binding and the exit dialog. Most branches write a
 * value into the fragment's CameraReceiverViewModel. The flashlight branches also send a
 * "flashlight_value" signal through the view model's SessionController, and the record branch
 * starts or stops recording through it. Each branch that reads the view model throws
 * UninitializedPropertyAccessException if the field was never assigned; the clicked view is not
 * read.
 */
package app.camera.coroutines;

import androidx.core.math.MathUtils;

import android.view.View;

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment;
import com.milelia.security.viewmodels.CameraReceiverViewModel;

import app.camera.FrameRenderer;
import app.camera.Renderer;
import app.session.SessionController;
import com.milelia.security.databinding.ReceiverCameraBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverCameraClickListener implements View.OnClickListener {

    public final int kind;
    public final ReceiverCameraFragment fragment;

    public ReceiverCameraClickListener(
            ReceiverCameraFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1, 2 and 3 set zoomLevel to their own number, and kinds 6 to 9 set presetLevel to
        // 0 to 3 in order, so kind 8 gives preset 2.
        switch (this.kind) {
            case 0:
                fragment.showConfirmDialog();
                break;

            case 1:
                CameraReceiverViewModel viewModel = fragment.viewModel;
                Integer num = 1;
                if (viewModel != null) {
                    viewModel.zoomLevel.setValue(num);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 2:
                CameraReceiverViewModel viewModel2 = fragment.viewModel;
                Integer num2 = 2;
                if (viewModel2 != null) {
                    viewModel2.zoomLevel.setValue(num2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 3:
                CameraReceiverViewModel viewModel3 = fragment.viewModel;
                Integer num3 = 3;
                if (viewModel3 != null) {
                    viewModel3.zoomLevel.setValue(num3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 4:
                CameraReceiverViewModel viewModel4 = fragment.viewModel;
                if (viewModel4 != null) {
                    SessionController sessionController = (SessionController) viewModel4.tokBoxManager;
                    // The other side is signalled first, and then the local flashlightValue is
                    // updated. With no open session only the local value changes.
                    if (sessionController.session != null) {
                        sessionController.session.sendSignal("flashlight_value", "1.0");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel flashlightViewModel = fragment.viewModel;
                Float flashlightOn = 1.0F;
                if (flashlightViewModel != null) {
                    flashlightViewModel.flashlightValue.setValue(flashlightOn);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 5:
                CameraReceiverViewModel viewModel5 = fragment.viewModel;
                if (viewModel5 != null) {
                    SessionController offSessionController = (SessionController) viewModel5.tokBoxManager;
                    // Same order as kind 4, with "0.0" sent and 0.0 stored.
                    if (offSessionController.session != null) {
                        offSessionController.session.sendSignal("flashlight_value", "0.0");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel flashlightOffViewModel = fragment.viewModel;
                Float flashlightOff = 0.0F;
                if (flashlightOffViewModel != null) {
                    flashlightOffViewModel.flashlightValue.setValue(flashlightOff);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 6:
                CameraReceiverViewModel viewModel6 = fragment.viewModel;
                Integer num4 = 0;
                if (viewModel6 != null) {
                    viewModel6.presetLevel.setValue(num4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 7:
                CameraReceiverViewModel viewModel7 = fragment.viewModel;
                Integer num5 = 1;
                if (viewModel7 != null) {
                    viewModel7.presetLevel.setValue(num5);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 8:
                CameraReceiverViewModel viewModel8 = fragment.viewModel;
                Integer num6 = 2;
                if (viewModel8 != null) {
                    viewModel8.presetLevel.setValue(num6);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 9:
                CameraReceiverViewModel viewModel9 = fragment.viewModel;
                Integer num7 = 3;
                if (viewModel9 != null) {
                    viewModel9.presetLevel.setValue(num7);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 10:

                ReceiverCameraFragment receiverFragment = fragment;
                ReceiverCameraBinding binding = receiverFragment.binding;
                // checkNotNull throws when binding is null, before the button or the recording
                // state is touched.
                Intrinsics.checkNotNull(binding);
                // The record button is disabled before the recording request, and this listener
                // does not re-enable it.
                binding.recordButton.setEnabled(false);

                CameraReceiverViewModel stateViewModel = receiverFragment.viewModel;

                if (stateViewModel != null) {
                    // Only a recordingState of 2 leads to stopRecording; any other value, such as
                    // 0 or 1, leads to startRecording.
                    if (((Number) stateViewModel.recordingState.getValue()).intValue() != 2) {
                        CameraReceiverViewModel startViewModel = receiverFragment.viewModel;
                        if (startViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ((SessionController) startViewModel.tokBoxManager).startRecording();
                        break;
                    } else {
                        CameraReceiverViewModel stopViewModel = receiverFragment.viewModel;
                        if (stopViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ((SessionController) stopViewModel.tokBoxManager).stopRecording();
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            case 11:
                CameraReceiverViewModel audioViewModel = fragment.viewModel;
                if (audioViewModel != null) {
                    // The new audio state is the inverse of audioModeFlow. Turning audio on writes
                    // false to videoMode before writing true to audioMode, while turning it off
                    // writes only audioMode.
                    boolean isAudioEnabled = (Boolean) audioViewModel.audioModeFlow.getValue();
                    boolean audioEnabled = !isAudioEnabled;
                    if (audioEnabled) {
                        audioViewModel.videoMode.setValue(Boolean.FALSE);
                    }
                    audioViewModel.audioMode.setValue(audioEnabled);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;


            case 12:
                CameraReceiverViewModel videoViewModel = fragment.viewModel;
                if (videoViewModel != null) {
                    // Mirrors kind 11: switching video on first writes false to audioMode, and
                    // switching it off leaves audioMode unchanged.
                    boolean isVideoEnabled = (Boolean) videoViewModel.videoModeFlow.getValue();
                    boolean reversedVideoState = !isVideoEnabled;
                    if (reversedVideoState) {
                        videoViewModel.audioMode.setValue(Boolean.FALSE);
                    }
                    videoViewModel.videoMode.setValue(reversedVideoState);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;


            // Kind 13 and any other unlisted kind, negatives included, reset the view. zoomLevel
            // becomes 0, the local renderer's green and white intensities become 0, and
            // flashlightValue becomes 0.0; no flashlight signal is sent.
            default:
                CameraReceiverViewModel zoomViewModel = fragment.viewModel;
                Integer resetZoom = 0;
                if (zoomViewModel != null) {
                    zoomViewModel.zoomLevel.setValue(resetZoom);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel greenViewModel = fragment.viewModel;

                float resetValue = 0.0F;

                if (greenViewModel != null) {
                    SessionController greenSessionController = (SessionController) greenViewModel.tokBoxManager;
                    // Without a local renderer the intensity step is skipped, but the zoom and
                    // flashlight resets still happen.
                    if (greenSessionController.localRenderer != null) {
                        Renderer greenRenderer = greenSessionController.localRenderer;
                        if (greenRenderer != null) {
                            FrameRenderer greenFrameRenderer = greenRenderer.frameRenderer;
                            // getClass() throws NullPointerException when frameRenderer is null,
                            // before the field is written.
                            greenFrameRenderer.getClass();
                            // The clamp keeps the intensity within 0..1; with resetValue 0 the
                            // stored value is 0.
                            greenFrameRenderer.greenIntensity = MathUtils.clamp(resetValue, 0.0F, 1.0F);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel whiteViewModel = fragment.viewModel;
                if (whiteViewModel != null) {
                    SessionController whiteSessionController = (SessionController) whiteViewModel.tokBoxManager;

                    if (whiteSessionController.localRenderer != null) {
                        Renderer whiteRenderer = whiteSessionController.localRenderer;
                        if (whiteRenderer != null) {
                            FrameRenderer whiteFrameRenderer = whiteRenderer.frameRenderer;
                            whiteFrameRenderer.getClass();
                            // resetValue / 2 is also 0, so both intensities end at 0.
                            whiteFrameRenderer.whiteIntensity = MathUtils.clamp(resetValue / 2, 0, 1.0F);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel flashlightResetViewModel = fragment.viewModel;
                Float resetFlashlight = resetValue;
                if (flashlightResetViewModel != null) {
                    flashlightResetViewModel.flashlightValue.setValue(resetFlashlight);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;


        }

    }
}
