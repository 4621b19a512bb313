/*
 * Handles clicks on the transmitter camera screen's controls, with the action fixed at
 * construction selecting the control. Most branches go through the activity's cameraViewModel and
 * throw if it is not set yet: 1 flips settings visibility, 2 toggles audio publishing on the
 * session controller, 3 flips the muted flag, and the default switches cameras. Action 0 opens the
 * confirm dialog and 4 requests the runtime permissions.
 */
package app.camera.coroutines;

import android.view.View;

import app.camera.CameraCapturer;

import com.opentok.android.PublisherKit;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.viewmodels.RemoteCameraViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.session.SessionController;
import utils.PermissionUtils;

public final class TransmitterCameraClickListener implements View.OnClickListener {

    public final int action;

    public final TransmitterCameraActivity activity;

    public TransmitterCameraClickListener(TransmitterCameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransmitterCameraActivity transmitterCameraActivity = this.activity;
        switch (this.action) {
            case 0:
                transmitterCameraActivity.showConfirmDialog();
                return;
            case 1:
                RemoteCameraViewModel remoteCameraViewModel2 = transmitterCameraActivity.cameraViewModel;
                if (remoteCameraViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // Reads settingsVisible and writes its inverse to mutableSettingsVisible, so a
                // visible panel (true) is set to false.
                remoteCameraViewModel2.mutableSettingsVisible.setValue(Boolean.valueOf(!((Boolean) remoteCameraViewModel2.settingsVisible.getValue()).booleanValue()));
                return;
            case 2:
                RemoteCameraViewModel remoteCameraViewModel3 = transmitterCameraActivity.cameraViewModel;
                if (remoteCameraViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // The current value is read from the view model but written on the session
                // controller's mutableAudioEnabled. When the publisher is null, only that flag
                // changes.
                boolean audioEnabled = ((Boolean) remoteCameraViewModel3.audioEnabled.getValue()).booleanValue();
                if (audioEnabled) {
                    RemoteCameraViewModel remoteCameraViewModel4 = transmitterCameraActivity.cameraViewModel;
                    if (remoteCameraViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    SessionController sessionController = (SessionController) remoteCameraViewModel4.sessionController;
                    PublisherKit publisher = sessionController.publisher;
                    if (publisher != null) {
                        publisher.setPublishAudio(false);
                    }
                    sessionController.mutableAudioEnabled.setValue(Boolean.FALSE);
                    return;
                }
                RemoteCameraViewModel remoteCameraViewModel5 = transmitterCameraActivity.cameraViewModel;
                if (remoteCameraViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                SessionController sessionController2 = (SessionController) remoteCameraViewModel5.sessionController;
                PublisherKit publisher2 = sessionController2.publisher;
                if (publisher2 != null) {
                    publisher2.setPublishAudio(true);
                }
                sessionController2.mutableAudioEnabled.setValue(Boolean.TRUE);
                return;
            case 3:
                RemoteCameraViewModel remoteCameraViewModel6 = transmitterCameraActivity.cameraViewModel;
                if (remoteCameraViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> mutedFlow = remoteCameraViewModel6.muted;
                // Each click flips muted: true becomes false and false becomes true.
                mutedFlow.setValue(Boolean.valueOf(!((Boolean) mutedFlow.getValue()).booleanValue()));
                return;
            case 4:
                // Requests the whole set returned by PermissionUtils.permissions().
                PermissionUtils.request(transmitterCameraActivity, PermissionUtils.permissions());
                return;
            default:
                RemoteCameraViewModel remoteCameraViewModel7 = transmitterCameraActivity.cameraViewModel;
                if (remoteCameraViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // cameraCapturer may be null, and then the click does nothing.
                CameraCapturer cameraCapturer = ((SessionController) remoteCameraViewModel7.sessionController).cameraCapturer;
                if (cameraCapturer != null) {
                    cameraCapturer.cycleCamera();
                    return;
                }
                return;
        }
    }
}
