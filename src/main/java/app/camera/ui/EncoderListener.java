/*
 * Receives callbacks from the media encoders of a recording and reflects them in the camera
 * fragment. Only the video encoder's prepare and stop events change state. Prepare starts the
 * recording timer, attaches the encoder to the camera view and sets recording to 1. Stop halts and
 * resets the timer, detaches the encoder and sets recording to 2. Errors are posted to the UI
 * thread, where an ActionRunnable receives the code and the record button is enabled again; pause
 * and resume do nothing.
 */
package app.camera.ui;

import com.milelia.security.databinding.CameraLayoutBinding;
import app.tasks.ActionRunnable;
import app.util.ElapsedTimer;

import com.milelia.security.data.video.encoder.MediaEncoder;
import com.milelia.security.data.video.encoder.MediaVideoEncoder;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class EncoderListener implements MediaEncoder.MediaEncoderListener {
    /**
     * The fragment whose activity, view model and binding each callback reads at the moment it
     * runs.
     */
    public final CameraFragment fragment;

    public EncoderListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // com.milelia.security.data.video.encoder.MediaEncoder.MediaEncoderListener
    public final void onError(int error) {
        CameraFragment cameraFragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached. Both
        // tasks go through runOnUiThread, so the ActionRunnable runs before the button is enabled
        // again.
        cameraFragment.requireActivity().runOnUiThread(new ActionRunnable(error, cameraFragment));
        // The recording failed: the record button is usable again.
        cameraFragment.requireActivity().runOnUiThread(() -> {
            // The binding is read when the task runs, and a null one skips the update.
            if (cameraFragment.binding != null) {
                cameraFragment.binding.recordButton.setEnabled(true);
            }
        });
    }

    @Override // com.milelia.security.data.video.encoder.MediaEncoder.MediaEncoderListener
    public final void onPaused(MediaEncoder encoder) {
    }

    @Override // com.milelia.security.data.video.encoder.MediaEncoder.MediaEncoderListener
    public final void onPrepared(MediaEncoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Audio encoder events fall through unchanged. Only the video encoder drives the timer,
        // the camera view and the recording state.
        if (encoder instanceof MediaVideoEncoder) {
            SingleCameraViewModel singleCameraViewModel = this.fragment.cameraViewModel;
            if (singleCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
            singleCameraViewModel.recordingTimer.start();
            CameraLayoutBinding cameraLayoutBinding = this.fragment.binding;
            Intrinsics.checkNotNull(cameraLayoutBinding);
            // The camera view receives the encoder only once it reports prepared, after the timer
            // has started.
            cameraLayoutBinding.cameraView.setVideoEncoder((MediaVideoEncoder) encoder);
            SingleCameraViewModel singleCameraViewModel2 = this.fragment.cameraViewModel;
            if (singleCameraViewModel2 != null) {
                // Sets recording to 1, which ControlClickHandler's record click compares against
                // before deciding to start or stop.
                singleCameraViewModel2.recording.set(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
        }
    }

    @Override // com.milelia.security.data.video.encoder.MediaEncoder.MediaEncoderListener
    public final void onResumed(MediaEncoder encoder) {
    }

    @Override // com.milelia.security.data.video.encoder.MediaEncoder.MediaEncoderListener
    public final void onStopped(MediaEncoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (encoder instanceof MediaVideoEncoder) {
            SingleCameraViewModel singleCameraViewModel = this.fragment.cameraViewModel;
            if (singleCameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
            ElapsedTimer recordingTimer = singleCameraViewModel.recordingTimer;
            // Stopped and then reset, so the next recording's timer starts from a cleared state.
            recordingTimer.stop();
            recordingTimer.reset();
            CameraLayoutBinding cameraLayoutBinding = this.fragment.binding;
            Intrinsics.checkNotNull(cameraLayoutBinding);
            cameraLayoutBinding.cameraView.setVideoEncoder(null);
            SingleCameraViewModel singleCameraViewModel2 = this.fragment.cameraViewModel;
            if (singleCameraViewModel2 != null) {
                // Value 2 is not 1, so the next record click in ControlClickHandler takes the
                // start branch again.
                singleCameraViewModel2.recording.set(2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
        }
    }
}
