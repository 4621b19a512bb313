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

/**
 * Single click listener shared by the receiver camera screen's buttons. The kind given at
 * construction decides the action: 0 opens the exit dialog, 1-3 set zoomLevel, 4-5 switch the
 * flashlight to 1.0 or 0.0, 6-9 set presetLevel 0-3, 10 starts or stops recording, 11 and 12
 * toggle audio and video mode. Every other value resets zoom, renderer intensities and flashlight.
 */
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
        // Each branch re-reads fragment.viewModel and throws the uninitialized-property exception
        // when it is null. A click that arrives before the view model is assigned crashes instead
        // of being ignored.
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
                    // throwUninitializedPropertyAccessException always throws. The following throw
                    // only ends the path for the compiler.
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
                    // The signal is sent only while a session exists. flashlightValue below is set
                    // either way, so without a session the local value changes and nothing is
                    // sent.
                    SessionController tokBoxManagerlemve = (SessionController) viewModel4.tokBoxManager;
                    if (tokBoxManagerlemve.session != null) {
                        // The text "1.0" matches the Float 1.0 stored below. Kind 5 pairs "0.0"
                        // with 0.0 in the same way.
                        tokBoxManagerlemve.session.sendSignal("flashlight_value", "1.0");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel receiverViewModelenw13 = fragment.viewModel;
                Float fl1enw13 = 1.0F;
                Float f10enw13 = fl1enw13;
                if (receiverViewModelenw13 != null) {
                    receiverViewModelenw13.flashlightValue.setValue(f10enw13);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 5:
                CameraReceiverViewModel viewModelwe1e = fragment.viewModel;
                if (viewModelwe1e != null) {
                    SessionController mgrl = (SessionController) viewModelwe1e.tokBoxManager;
                    if (mgrl.session != null) {
                        mgrl.session.sendSignal("flashlight_value", "0.0");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel modelafass34 = fragment.viewModel;
                Float fl0se31 = 0.0F;
                Float f0se31 = fl0se31;
                if (modelafass34 != null) {
                    modelafass34.flashlightValue.setValue(f0se31);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 6:
                CameraReceiverViewModel modelaasgg37 = fragment.viewModel;
                Integer num4 = 0;
                if (modelaasgg37 != null) {
                    modelaasgg37.presetLevel.setValue(num4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 7:
                CameraReceiverViewModel modelaasgg39 = fragment.viewModel;
                Integer num5 = 1;
                if (modelaasgg39 != null) {
                    modelaasgg39.presetLevel.setValue(num5);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 8:
                CameraReceiverViewModel viewModel2melod = fragment.viewModel;
                Integer num6 = 2;
                if (viewModel2melod != null) {
                    viewModel2melod.presetLevel.setValue(num6);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 9:
                CameraReceiverViewModel viewModel3fasfe = fragment.viewModel;
                Integer num7 = 3;
                if (viewModel3fasfe != null) {
                    viewModel3fasfe.presetLevel.setValue(num7);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;

            case 10:

                ReceiverCameraFragment fragmanetwaeff = fragment;
                ReceiverCameraBinding bindingawef = fragmanetwaeff.binding;
                Intrinsics.checkNotNull(bindingawef);
                // The record button is disabled before the start or stop command is issued. This
                // keeps a second tap from sending the command twice. Nothing in this listener
                // enables it again.
                bindingawef.recordButton.setEnabled(false);

                CameraReceiverViewModel mdlwef = fragmanetwaeff.viewModel;

                if (mdlwef != null) {
                    // Only state 2 leads to stopRecording. Every other state, 0 and 1 included,
                    // starts a recording. A null state value fails on the Number cast.
                    if (((Number) mdlwef.recordingState.getValue()).intValue() != 2) {
                        CameraReceiverViewModel modelssfef321 = fragmanetwaeff.viewModel;
                        if (modelssfef321 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ((SessionController) modelssfef321.tokBoxManager).startRecording();
                        break;
                    } else {
                        CameraReceiverViewModel modelersawer = fragmanetwaeff.viewModel;
                        if (modelersawer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ((SessionController) modelersawer.tokBoxManager).stopRecording();
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            case 11:
                CameraReceiverViewModel viewModel2awdw = fragment.viewModel;
                if (viewModel2awdw != null) {
                    // The current audio flag is read from audioModeFlow, and the new value is its
                    // negation. When audio is being switched on, video is cleared first, so this
                    // path never leaves both set. Switching audio off leaves video untouched.
                    boolean isAudioEnabled = (Boolean) viewModel2awdw.audioModeFlow.getValue();
                    boolean bool10 = !isAudioEnabled;
                    if (bool10) {
                        viewModel2awdw.videoMode.setValue(Boolean.FALSE);
                    }
                    viewModel2awdw.audioMode.setValue(bool10);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;


            case 12:
                CameraReceiverViewModel modelvid12 = fragment.viewModel;
                if (modelvid12 != null) {
                    boolean isVideoEnabled = (Boolean) modelvid12.videoModeFlow.getValue();
                    boolean reversedVideoState = !isVideoEnabled;
                    // Mirror of kind 11: turning video on clears audio first, and turning it off
                    // leaves audio alone.
                    if (reversedVideoState) {
                        modelvid12.audioMode.setValue(Boolean.FALSE);
                    }
                    modelvid12.videoMode.setValue(reversedVideoState);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;


            // Reset path. Zoom level 0 is stored first. Then both renderer intensities are built
            // from 0 and the flashlight is set to 0. The renderer steps are skipped when there is
            // no localRenderer, but zoom and flashlight are still reset.
            default:
                CameraReceiverViewModel modelam = fragment.viewModel;
                Integer num17engl = 0;
                if (modelam != null) {
                    modelam.zoomLevel.setValue(num17engl);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel modelamv = fragment.viewModel;

                float f17engl = 0.0F;
                float f17englprevious = f17engl;

                if (modelamv != null) {
                    SessionController mgr = (SessionController) modelamv.tokBoxManager;
                    if (mgr.localRenderer != null) {
                        Renderer newwo = mgr.localRenderer;
                        if (newwo != null) {
                            FrameRenderer renderr291 = newwo.frameRenderer;
                            renderr291.getClass();
                            var vec354 = MathUtils.clamp(f17engl, 0.0F, 1.0F);
                            renderr291.greenIntensity = vec354;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel modelamw = fragment.viewModel;
                if (modelamw != null) {
                    SessionController mgroomo = (SessionController) modelamw.tokBoxManager;

                    if (mgroomo.localRenderer != null) {
                        Renderer lknulScreenrenderer = mgroomo.localRenderer;
                        if (lknulScreenrenderer != null) {
                            FrameRenderer previousFramerender = lknulScreenrenderer.frameRenderer;
                            previousFramerender.getClass();
                            // The white intensity input is half of the green one. With the reset
                            // value 0, both inputs are 0, and both use the same 0 to 1 bounds.
                            var whiteIntensityCheckhomogen = MathUtils.clamp(f17englprevious / 2, 0, 1.0F);
                            previousFramerender.whiteIntensity = whiteIntensityCheckhomogen;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CameraReceiverViewModel viewmodelrange = fragment.viewModel;
                Float enwMinrange = f17engl;
                if (viewmodelrange != null) {
                    viewmodelrange.flashlightValue.setValue(enwMinrange);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;


        }

    }
}
