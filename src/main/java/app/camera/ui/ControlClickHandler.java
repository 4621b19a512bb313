/*
 * Handles clicks on the camera screen controls, with each instance bound to one CameraFragment and
 * one action code. Most actions write to the fragment's SingleCameraViewModel: panel flags, mode,
 * preset, torch and filter intensities. Others toggle the mic list in the view binding, ask the
 * fragment to stop, or start and stop a recording. Starting a recording builds a MediaMuxerWrapper
 * at a path from the provider's storage, creates video and audio encoders that share it and the
 * fragment's EncoderListener, then prepares and starts the muxer. The fragment's binding and view
 * model are read at click time, and each action throws if the one it needs is unset.
 */
package app.camera.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.recording.CameraProvider;
import com.milelia.security.databinding.CameraLayoutBinding;
import androidx.activity.result.ActivityResultLauncher;
import app.model.RecordSource;
import app.util.CommonUtils;

import androidx.core.content.ContextCompat;

import com.milelia.security.data.video.encoder.MediaAudioEncoder;
import com.milelia.security.data.video.encoder.MediaMuxerWrapper;
import com.milelia.security.data.video.encoder.MediaVideoEncoder;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * One listener class for all camera controls. kind picks the action, and any kind outside 0 to 15
 * only hides the mic list.
 */
public final class ControlClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Source of the view model, binding, permission launcher and encoder listener. Each action
     * reads them when the click arrives, not at construction, so they may still be unset when the
     * handler is made.
     */
    public final CameraFragment fragment;

    public ControlClickHandler(int kind, CameraFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 hands everything to the fragment's requestStop.
                this.fragment.requestStop();
                return;
            case 1:
                SingleCameraViewModel singleCameraViewModel = this.fragment.cameraViewModel;
                // Every cameraViewModel read in this method uses the same check. An unassigned
                // property throws Kotlin's uninitialized-property exception naming it, and the
                // following throw null is unreachable.
                if (singleCameraViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // firstOpen is the inverse of the current state, so each click toggles the panel.
                // Example: state true gives false, and the panel closes with the other two left as
                // they are. State false gives true, and the second and third panels are closed
                // before this one opens.
                boolean firstOpen = !singleCameraViewModel.firstPanelOpenState.state.getValue().booleanValue();
                if (firstOpen) {
                    singleCameraViewModel.thirdPanelOpen.set(Boolean.FALSE);
                    singleCameraViewModel.secondPanelOpen.set(Boolean.FALSE);
                }
                singleCameraViewModel.firstPanelOpen.set(firstOpen);
                return;
            case 2:
                CameraLayoutBinding cameraLayoutBinding2 = this.fragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is null when
                // the click arrives.
                Intrinsics.checkNotNull(cameraLayoutBinding2);
                View layoutAllMics = cameraLayoutBinding2.layoutAllMics;
                Intrinsics.checkNotNullExpressionValue(layoutAllMics, "layoutAllMics");
                CameraLayoutBinding cameraLayoutBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(cameraLayoutBinding3);
                // The same binding is read twice: once for the view to change and once for its
                // current visibility.
                View layoutAllMics2 = cameraLayoutBinding3.layoutAllMics;
                Intrinsics.checkNotNullExpressionValue(layoutAllMics2, "layoutAllMics");
                // A shown list becomes gone, and a gone or invisible list becomes shown.
                layoutAllMics.setVisibility(!(layoutAllMics2.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
                return;
            case 3:
                SingleCameraViewModel singleCameraViewModel2 = this.fragment.cameraViewModel;
                if (singleCameraViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Same toggle as kind 1, for the second panel. Opening it first closes the first
                // and third panels.
                boolean secondOpen = !singleCameraViewModel2.secondPanelOpenState.state.getValue().booleanValue();
                if (secondOpen) {
                    singleCameraViewModel2.firstPanelOpen.set(Boolean.FALSE);
                    singleCameraViewModel2.thirdPanelOpen.set(Boolean.FALSE);
                }
                singleCameraViewModel2.secondPanelOpen.set(secondOpen);
                return;
            case 4:
                SingleCameraViewModel singleCameraViewModel3 = this.fragment.cameraViewModel;
                if (singleCameraViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Same toggle, for the third panel. Opening it closes the first and second panels.
                boolean thirdOpen = !singleCameraViewModel3.thirdPanelOpenState.state.getValue().booleanValue();
                if (thirdOpen) {
                    singleCameraViewModel3.firstPanelOpen.set(Boolean.FALSE);
                    singleCameraViewModel3.secondPanelOpen.set(Boolean.FALSE);
                }
                singleCameraViewModel3.thirdPanelOpen.set(thirdOpen);
                return;
            case 5:
                SingleCameraViewModel singleCameraViewModel4 = this.fragment.cameraViewModel;
                if (singleCameraViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Full reset: mode 0, both filter intensities and their stored values at 0, then
                // the torch off.
                singleCameraViewModel4.setMode(0);
                SingleCameraViewModel singleCameraViewModel5 = this.fragment.cameraViewModel;
                if (singleCameraViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // greenIntensity is zeroed together with the green filter, and whiteIntensity together with the
                // white one.
                singleCameraViewModel5.greenIntensity = 0.0f;
                CameraLayoutBinding cameraLayoutBinding4 = this.fragment.binding;
                Intrinsics.checkNotNull(cameraLayoutBinding4);
                // Both the view model's stored value and the camera view's live filter are set. A
                // later read of greenIntensity then agrees with what the view was given.
                cameraLayoutBinding4.cameraView.setGreenFilterIntensity(0.0f);
                SingleCameraViewModel singleCameraViewModel6 = this.fragment.cameraViewModel;
                if (singleCameraViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel6.whiteIntensity = 0.0f;
                CameraLayoutBinding cameraLayoutBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(cameraLayoutBinding5);
                // The same pairing for white: the stored value is set first, then the camera
                // view's filter.
                cameraLayoutBinding5.cameraView.setWhiteFilterIntensity(0.0f);
                SingleCameraViewModel singleCameraViewModel7 = this.fragment.cameraViewModel;
                if (singleCameraViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel7.setTorch(0.0f);
                return;
            case 6:
                SingleCameraViewModel singleCameraViewModel8 = this.fragment.cameraViewModel;
                if (singleCameraViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Kinds 6, 7 and 9 select modes 1, 2 and 3. Mode 0 comes only with the full reset of
                // kind 5.
                singleCameraViewModel8.setMode(1);
                return;
            case 7:
                SingleCameraViewModel singleCameraViewModel9 = this.fragment.cameraViewModel;
                if (singleCameraViewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Mode 2 is written without touching presets, intensities or the torch.
                singleCameraViewModel9.setMode(2);
                return;
            case 8:
                SingleCameraViewModel singleCameraViewModel10 = this.fragment.cameraViewModel;
                if (singleCameraViewModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Kinds 8, 10, 11 and 12 pick presets 0, 1, 2 and 3.
                singleCameraViewModel10.selectedPreset.set(0);
                return;
            case 9:
                SingleCameraViewModel singleCameraViewModel11 = this.fragment.cameraViewModel;
                if (singleCameraViewModel11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel11.setMode(3);
                return;
            case 10:
                SingleCameraViewModel singleCameraViewModel12 = this.fragment.cameraViewModel;
                if (singleCameraViewModel12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Preset choice is stored only in the view model. Nothing in the binding is
                // changed here.
                singleCameraViewModel12.selectedPreset.set(1);
                return;
            case 11:
                SingleCameraViewModel singleCameraViewModel13 = this.fragment.cameraViewModel;
                if (singleCameraViewModel13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel13.selectedPreset.set(2);
                return;
            case 12:
                SingleCameraViewModel singleCameraViewModel14 = this.fragment.cameraViewModel;
                if (singleCameraViewModel14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel14.selectedPreset.set(3);
                return;
            case 13:
                SingleCameraViewModel singleCameraViewModel15 = this.fragment.cameraViewModel;
                if (singleCameraViewModel15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Kinds 13 and 14 turn the torch on (1.0) and off (0.0).
                singleCameraViewModel15.setTorch(1.0f);
                return;
            case 14:
                SingleCameraViewModel singleCameraViewModel16 = this.fragment.cameraViewModel;
                if (singleCameraViewModel16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel16.setTorch(0.0f);
                return;
            case 15:
                // The storage permission is checked only below Android 10. If it is not granted,
                // this click only launches the request, and recording needs a later press.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this.fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityResultLauncher<String> permissionLauncher = this.fragment.permissionLauncher;
                    if (permissionLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                        throw null;
                    }
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                SingleCameraViewModel singleCameraViewModel17 = this.fragment.cameraViewModel;
                if (singleCameraViewModel17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // The click toggles on recordingState. Any value other than 1 starts a recording
                // in this block, and 1 falls through to the stop branch below.
                if (((Number) singleCameraViewModel17.recordingState.state.getValue()).intValue() != 1) {
                    CameraLayoutBinding cameraLayoutBinding6 = this.fragment.binding;
                    Intrinsics.checkNotNull(cameraLayoutBinding6);
                    // The button is disabled before setup, so presses while it is disabled do not
                    // reach this handler. It is enabled again in the IOException branch below or
                    // by EncoderListener.onError.
                    cameraLayoutBinding6.recordButton.setEnabled(false);
                    SingleCameraViewModel singleCameraViewModel18 = this.fragment.cameraViewModel;
                    if (singleCameraViewModel18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    // requireContext throws IllegalStateException if the fragment is detached. The
                    // context is used for the recording name and for the audio encoder.
                    Context requireContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    CameraLayoutBinding cameraLayoutBinding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(cameraLayoutBinding7);
                    // Width and height are read from the camera view at this moment and passed to
                    // the video encoder.
                    int videoWidth = cameraLayoutBinding7.cameraView.getVideoWidth();
                    CameraLayoutBinding cameraLayoutBinding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(cameraLayoutBinding8);
                    int videoHeight = cameraLayoutBinding8.cameraView.getVideoHeight();
                    EncoderListener encoderListener = this.fragment.encoderListener;
                    // Throws if the fragment's encoderListener is null. The same listener goes to
                    // both encoders.
                    Intrinsics.checkNotNullParameter(encoderListener, "listener");
                    // cameraSource is cast to CameraProvider, which holds the storage, muxer field
                    // and audio settings used below. getClass() on the next line only forces a
                    // null check.
                    CameraProvider cameraProvider = (CameraProvider) singleCameraViewModel18.cameraSource;
                    cameraProvider.getClass();
                    try {
                        String str = cameraProvider.storage.getRecordingDirectory();
                        // The name is the one built for a video recording, with .mp4 appended,
                        // placed under the recording directory. Example: directory D and name N
                        // give the path D/N.mp4.
                        String recordingName = CommonUtils.buildRecordingName(requireContext, RecordSource.VIDEO) + ".mp4";
                        String path = str + "/" + recordingName;
                        // The new muxer is both kept locally and stored on the provider. The video
                        // encoder gets the local reference, and the audio encoder gets it through
                        // the provider field.
                        MediaMuxerWrapper muxer = cameraProvider.muxer = new MediaMuxerWrapper(path);
                        new MediaVideoEncoder(muxer, encoderListener, videoWidth, videoHeight);
                        new MediaAudioEncoder(requireContext, cameraProvider.muxer, encoderListener, cameraProvider.audioSettings);
                        MediaMuxerWrapper muxerWrapper = cameraProvider.muxer;
                        // prepare always runs before startRecording, and each is skipped if the
                        // provider's muxer field is null at that point.
                        if (muxerWrapper != null) {
                            muxerWrapper.prepare();
                        }
                        MediaMuxerWrapper muxerWrapper2 = cameraProvider.muxer;
                        if (muxerWrapper2 != null) {
                            muxerWrapper2.startRecording();
                        }
                        return;
                    } catch (IOException e) {
                        String message = "File descriptor exception " + e;
                        Log.e("ControlClickHandler", message);
                        // Nothing records: the button is usable again.
                        cameraProvider.muxer = null;
                        CameraLayoutBinding failedBinding = this.fragment.binding;
                        // A null binding skips the re-enable instead of throwing.
                        if (failedBinding != null) {
                            failedBinding.recordButton.setEnabled(true);
                        }
                        return;
                    }
                }
                SingleCameraViewModel singleCameraViewModel19 = this.fragment.cameraViewModel;
                if (singleCameraViewModel19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Reached only when the state was 1 at the earlier check. It is read again, and
                // the provider stops only if the value is still 1.
                if (((Number) singleCameraViewModel19.recordingState.state.getValue()).intValue() == 1) {
                    SingleCameraViewModel singleCameraViewModel20 = this.fragment.cameraViewModel;
                    if (singleCameraViewModel20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    ((CameraProvider) singleCameraViewModel20.cameraSource).stopRecording();
                    return;
                }
                return;
            default:
                CameraLayoutBinding cameraLayoutBinding9 = this.fragment.binding;
                Intrinsics.checkNotNull(cameraLayoutBinding9);
                View layoutAllMics3 = cameraLayoutBinding9.layoutAllMics;
                Intrinsics.checkNotNullExpressionValue(layoutAllMics3, "layoutAllMics");
                // Any other kind only hides the mic list.
                layoutAllMics3.setVisibility(View.GONE);
                return;
        }
    }
}
