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

/**
 * Function1 adapter whose kind fixes both the type of target and the type of arg. A mismatch fails
 * with ClassCastException. Every path returns Unit.INSTANCE or throws.
 */
public final class CallbackFunction implements Function1 {

    public final int kind;

    public final Object target;

    public CallbackFunction(
            int kind,
            Object obj
    ) {
        this.kind = kind;
        this.target = obj;
    }


    @Override
    public final Object invoke(Object arg) {


        switch (kind) {
            case 0:

                // The cast from Object unboxes a Float. A Double throws ClassCastException, and
                // null throws NullPointerException.
                float zoomValue = (float) arg;

                ReceiverCameraFragment receiverFragment = (ReceiverCameraFragment) target;
                CameraReceiverViewModel mdll = receiverFragment.viewModel;
                if (mdll != null) {
                    // The zoom travels as decimal text, for example 2.5F becomes "2.5". It is
                    // dropped when no session exists.
                    String str = String.valueOf(zoomValue);
                    Intrinsics.checkNotNullParameter(str, "data");
                    SessionController mgr = (SessionController) mdll.tokBoxManager;

                    if (mgr.session != null) {
                        mgr.session.sendSignal("zoom_value", str);
                    }
                    return Unit.INSTANCE;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            case 1:

                float zoomValue1 = (float) arg;

                TransmitterCameraActivity c3 = (TransmitterCameraActivity) target;

                RemoteCameraViewModel modela = c3.cameraViewModel;
                if (modela != null) {
                    SessionController mg12 = (SessionController) modela.tokBoxManager;
                    // The local capturer is zoomed before the value is signalled. Each step is
                    // skipped on its own when its object is null.
                    if (mg12.cameraCapturer != null) {
                        CameraCapturer capr2 = mg12.cameraCapturer;
                        capr2.setZoom(zoomValue1);
                    }
                    RemoteCameraViewModel modelwee = c3.cameraViewModel;
                    if (modelwee != null) {
                        String str1 = String.valueOf(zoomValue1);
                        Intrinsics.checkNotNullParameter(str1, "data");
                        SessionController mgr3 = (SessionController) modelwee.tokBoxManager;
                        if (mgr3.session != null) {
                            mgr3.session.sendSignal("zoom_value", str1);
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

                CameraFragment c = (CameraFragment) target;
                SingleCameraViewModel mdl3 = c.cameraViewModel;
                if (mdl3 != null) {
                    float scalepr = zoomRatio;
                    float min = 1.0F;
                    // Maps ratios 1.0 to 4.0 linearly onto 0 to 1, both ends inclusive. For
                    // example, 2.5 gives (2.5 - 1) / 3 = 0.5. Anything below 1 or above 4 throws.
                    if (!(scalepr < min || scalepr > 4.0F)) {
                        float fraction = (scalepr - min) / (4.0F - min);
                        mdl3.zoomFraction.setValue(fraction);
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
                // The gallery type is encoded as content_type: records send 1, secrets send 3,
                // videos send 2. Each is sent together with the tapped list position.
                bundle.putInt("content_type", 1);
                bundle.putInt("media_files_position", position);

                var controller = NavHostFragment.findNavController((GalleryRecordsFragment) target);
                controller.navigate(R.id.fullscreenImageFragment, bundle, null);

                return Unit.INSTANCE;

            case 4:


                int position4 = (int) arg;

                Bundle bundlefse = new Bundle();
                bundlefse.putInt("content_type", 3);
                bundlefse.putInt("media_files_position", position4);

                var controlleraff = NavHostFragment.findNavController((GallerySecretsFragment) target);
                controlleraff.navigate(R.id.fullscreenImageFragment, bundlefse, null);

                return Unit.INSTANCE;

            case 5:

                int position5 = (int) arg;

                Bundle bundleresfef = new Bundle();
                bundleresfef.putInt("content_type", 2);
                bundleresfef.putInt("media_files_position", position5);

                var controller3 = NavHostFragment.findNavController((GalleryVideosFragment) target);
                controller3.navigate(R.id.fullscreenImageFragment, bundleresfef, null);

                return Unit.INSTANCE;


            case 6:


                // Kinds 6 and up store elapsed-time text in the target's view model. A null time
                // fails checkNotNullParameter. An unrecognised kind ends up in default, which
                // casts target to TransmitterMicViewModel.
                String time = (String) arg;
                Intrinsics.checkNotNullParameter(time, "time");
                ((CameraReceiverViewModel) target).elapsedTime.setValue(time);

                return Unit.INSTANCE;

            case 7:


                String timeM = (String) arg;
                Intrinsics.checkNotNullParameter(timeM, "time");
                ((ReceiverMicViewModel) target).elapsedTime.setValue(timeM);

                return Unit.INSTANCE;

            case 8:

                String timeM1 = (String) arg;
                Intrinsics.checkNotNullParameter(timeM1, "time");
                ((SecretCameraViewModel) target).elapsedTime.setValue(timeM1);

                return Unit.INSTANCE;

            case 9:


                String timeM3 = (String) arg;
                Intrinsics.checkNotNullParameter(timeM3, "time");
                ((SingleCameraViewModel) target).elapsedTime.setValue(timeM3);

                return Unit.INSTANCE;

            default:

                String timeM5 = (String) arg;
                Intrinsics.checkNotNullParameter(timeM5, "time");

                ((TransmitterMicViewModel) target).elapsedTime.setValue(timeM5);

                return Unit.INSTANCE;

        }


    }


}
