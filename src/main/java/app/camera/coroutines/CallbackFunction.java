/*
 * Single-argument Kotlin Function1 whose kind picks both how the argument is cast and which object
 * in target receives it. Kinds 0 to 2 take a Float zoom value and pass it on as a session signal,
 * a local camera zoom or a view-model fraction. Kinds 3 to 5 take an Int list position and open
 * the fullscreen image destination. The remaining kinds take a String elapsed time and store it in
 * a view model. Every branch that returns gives Unit.INSTANCE, and an unassigned view-model field
 * makes its branch throw UninitializedPropertyAccessException.
 */
package app.camera.coroutines;

import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.gallery.all_media.GalleryRecordsFragment;
import com.milelia.security.presentation.gallery.all_media.GallerySecretsFragment;
import com.milelia.security.presentation.gallery.all_media.GalleryVideosFragment;
import com.milelia.security.viewmodels.CameraReceiverViewModel;
import com.milelia.security.viewmodels.ReceiverMicViewModel;
import com.milelia.security.viewmodels.RemoteCameraViewModel;
import com.milelia.security.viewmodels.SecretCameraViewModel;
import com.milelia.security.viewmodels.SingleCameraViewModel;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import app.camera.CameraCapturer;
import app.camera.ui.CameraFragment;
import app.session.SessionController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackFunction implements Function1 {

    public final int kind;

    /**
     * A fragment or activity for kinds 0 to 5, and a view model for every other kind.
     */
    public final Object target;

    public CallbackFunction(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke(Object arg) {


        // The argument is cast per branch, so a value of another type throws ClassCastException. A
        // null argument makes the float and int unboxing throw NullPointerException.
        switch (kind) {
            case 0:

                float zoomValue = (float) arg;

                ReceiverCameraFragment receiverFragment = (ReceiverCameraFragment) target;
                CameraReceiverViewModel viewModel = receiverFragment.viewModel;
                if (viewModel != null) {
                    String zoomText = String.valueOf(zoomValue);
                    Intrinsics.checkNotNullParameter(zoomText, "data");
                    // The zoom is sent as its decimal string under "zoom_value", so 2.5f becomes
                    // "2.5". With no open session nothing is sent, and the call still returns
                    // normally.
                    SessionController sessionController = (SessionController) viewModel.tokBoxManager;

                    if (sessionController.session != null) {
                        sessionController.session.sendSignal("zoom_value", zoomText);
                    }
                    return Unit.INSTANCE;

                } else {
                    // This call always throws, so the following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            case 1:

                float transmitterZoom = (float) arg;

                TransmitterCameraActivity transmitterActivity = (TransmitterCameraActivity) target;

                RemoteCameraViewModel cameraViewModel = transmitterActivity.cameraViewModel;
                if (cameraViewModel != null) {
                    SessionController transmitterSession = (SessionController) cameraViewModel.tokBoxManager;
                    // The zoom is applied to the local capturer and then signalled to the other
                    // side. Each step is skipped on its own when its capturer or session is
                    // absent.
                    if (transmitterSession.cameraCapturer != null) {
                        CameraCapturer capturer = transmitterSession.cameraCapturer;
                        capturer.setZoom(transmitterZoom);
                    }
                    RemoteCameraViewModel signalViewModel = transmitterActivity.cameraViewModel;
                    if (signalViewModel != null) {
                        String transmitterZoomText = String.valueOf(transmitterZoom);
                        Intrinsics.checkNotNullParameter(transmitterZoomText, "data");
                        SessionController signalSession = (SessionController) signalViewModel.tokBoxManager;
                        if (signalSession.session != null) {
                            signalSession.session.sendSignal("zoom_value", transmitterZoomText);
                        }
                        return Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }

            case 2:
                float zoomRatio = (float) arg;

                CameraFragment cameraFragment = (CameraFragment) target;
                SingleCameraViewModel singleCameraViewModel = cameraFragment.cameraViewModel;
                if (singleCameraViewModel != null) {
                    float min = 1.0F;
                    // Only ratios from 1.0 to 4.0 inclusive pass. Anything outside throws
                    // IllegalArgumentException before the view model changes.
                    if (!(zoomRatio < min || zoomRatio > 4.0F)) {
                        // Maps the ratio linearly onto 0..1: 1.0 gives 0, 2.5 gives (2.5 − 1) / 3
                        // = 0.5, and 4.0 gives 1.
                        float fraction = (zoomRatio - min) / (4.0F - min);
                        singleCameraViewModel.zoomFraction.setValue(fraction);
                        return Unit.INSTANCE;
                    } else {
                        throw new IllegalArgumentException("zoomRatio must be between 1.0 and 4.0");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }

            case 3:


                int position = (int) arg;

                Bundle bundle = new Bundle();
                // All three gallery branches open the same fullscreenImageFragment destination and
                // differ only in content_type: 1 here, 2 for videos and 3 for secrets.
                bundle.putInt("content_type", 1);
                bundle.putInt("media_files_position", position);

                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavHostFragment.
                var controller = NavHostFragment.findNavController((GalleryRecordsFragment) target);
                controller.navigate(R.id.fullscreenImageFragment, bundle, null);

                return Unit.INSTANCE;

            case 4:


                int secretPosition = (int) arg;

                Bundle secretBundle = new Bundle();
                secretBundle.putInt("content_type", 3);
                secretBundle.putInt("media_files_position", secretPosition);

                var secretController = NavHostFragment.findNavController((GallerySecretsFragment) target);
                secretController.navigate(R.id.fullscreenImageFragment, secretBundle, null);

                return Unit.INSTANCE;

            case 5:

                int videoPosition = (int) arg;

                Bundle videoBundle = new Bundle();
                videoBundle.putInt("content_type", 2);
                videoBundle.putInt("media_files_position", videoPosition);

                var videoController = NavHostFragment.findNavController((GalleryVideosFragment) target);
                videoController.navigate(R.id.fullscreenImageFragment, videoBundle, null);

                return Unit.INSTANCE;


            case 6:


                String time = (String) arg;
                // A null time throws here, before the view model is touched; the same check guards
                // each elapsed-time branch below.
                Intrinsics.checkNotNullParameter(time, "time");
                ((CameraReceiverViewModel) target).elapsedTime.setValue(time);

                return Unit.INSTANCE;

            case 7:


                String micTime = (String) arg;
                Intrinsics.checkNotNullParameter(micTime, "time");
                ((ReceiverMicViewModel) target).elapsedTime.setValue(micTime);

                return Unit.INSTANCE;

            case 8:

                String secretTime = (String) arg;
                Intrinsics.checkNotNullParameter(secretTime, "time");
                ((SecretCameraViewModel) target).elapsedTime.setValue(secretTime);

                return Unit.INSTANCE;

            case 9:


                String singleTime = (String) arg;
                Intrinsics.checkNotNullParameter(singleTime, "time");
                ((SingleCameraViewModel) target).elapsedTime.setValue(singleTime);

                return Unit.INSTANCE;

            // Kind 10 and any other unlisted kind, negatives included, land here and treat target
            // as a TransmitterMicViewModel.
            default:

                String transmitterMicTime = (String) arg;
                Intrinsics.checkNotNullParameter(transmitterMicTime, "time");

                ((TransmitterMicViewModel) target).elapsedTime.setValue(transmitterMicTime);

                return Unit.INSTANCE;

        }


    }


}
