/*
 * Applies values emitted by the transmitter camera's flows to TransmitterCameraActivity, with the
 * action fixed at construction choosing which flow it serves and how obj is read. Boolean actions
 * toggle the settings panel, the flash icon, the mute controls and finishing. Numeric actions
 * format durations, map a connection state onto the status views, or pass a flash level to the
 * session controller, and action 7 shows an error toast. Branches read the activity's binding or
 * cameraViewModel at emit time and throw if it is not set yet. No branch suspends, and each
 * returns Unit.
 */
package app.camera.coroutines;

import com.milelia.security.R;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.viewmodels.RemoteCameraViewModel;

import com.milelia.security.databinding.ActivityTransmitterCameraBinding;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import app.session.SessionController;
import app.util.CommonUtils;

public final class CameraStateCollector implements FlowCollector {

    /**
     * Picks the branch: 0 settings visibility, 1 flash icon, 2 mute state, 3 and 4 durations, 5
     * finish request, 6 connection state, 7 error message, and any other value a flash level.
     */
    public final int action;

    public final TransmitterCameraActivity activity;

    public CameraStateCollector(TransmitterCameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Full opacity, used for the flash button in action 2 when not muted.
        float floatValue = 1.0f;
        Unit unit = Unit.INSTANCE;
        TransmitterCameraActivity transmitterCameraActivity = this.activity;
        // obj must be a Boolean for actions 0, 1, 2 and 5 and a Number for 3, 4, 6 and the
        // default; another type throws ClassCastException.
        switch (this.action) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    ActivityTransmitterCameraBinding binding = transmitterCameraActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutSetting = binding.layoutSetting;
                    Intrinsics.checkNotNullExpressionValue(layoutSetting, "layoutSetting");
                    // The settings layout is GONE when hidden, so it stops taking space.
                    layoutSetting.setVisibility(View.VISIBLE);
                } else {
                    ActivityTransmitterCameraBinding binding2 = transmitterCameraActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutSetting2 = binding2.layoutSetting;
                    Intrinsics.checkNotNullExpressionValue(layoutSetting2, "layoutSetting");
                    layoutSetting2.setVisibility(View.GONE);
                }
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    ActivityTransmitterCameraBinding binding3 = transmitterCameraActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.btnFlash.setImageResource(R.drawable.ic_flash_on);
                } else {
                    ActivityTransmitterCameraBinding binding4 = transmitterCameraActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.btnFlash.setImageResource(R.drawable.ic_flash_off);
                }
                return unit;
            case 2:
                // Example: muted true gives the ic_muted icon and sets both btnMute and btnFlash
                // to 0.2 alpha and disabled; false gives ic_unmuted, 1.0 alpha and enabled.
                boolean muted = ((Boolean) obj).booleanValue();
                ActivityTransmitterCameraBinding binding5 = transmitterCameraActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.ivMute.setImageResource(muted ? R.drawable.ic_muted : R.drawable.ic_unmuted);
                ActivityTransmitterCameraBinding binding6 = transmitterCameraActivity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View btnMute = binding6.btnMute;
                btnMute.setAlpha(muted ? 0.2f : 1.0f);
                boolean enabled = !muted;
                btnMute.setEnabled(enabled);
                ActivityTransmitterCameraBinding binding7 = transmitterCameraActivity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View btnFlash = binding7.btnFlash;
                btnFlash.setAlpha(muted ? 0.2f : floatValue);
                btnFlash.setEnabled(enabled);
                return unit;
            case 3:
                // obj is a count of milliseconds; CommonUtils.formatMillisDuration turns it into
                // the tvDuration text, and action 4 does the same for tvTimer.
                String formatMillisDuration = CommonUtils.formatMillisDuration(((Number) obj).longValue());
                ActivityTransmitterCameraBinding binding12 = transmitterCameraActivity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.tvDuration.setText(formatMillisDuration);
                return unit;
            case 4:
                String formatMillisDuration2 = CommonUtils.formatMillisDuration(((Number) obj).longValue());
                ActivityTransmitterCameraBinding binding13 = transmitterCameraActivity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.tvTimer.setText(formatMillisDuration2);
                return unit;
            case 5:
                // Only true finishes the activity; false leaves it running.
                if (((Boolean) obj).booleanValue()) {
                    int i7 = TransmitterCameraActivity.$stable;
                    transmitterCameraActivity.stopAndFinish();
                }
                return unit;
            case 6:
                // State 2 shows the connected icon, the connected text and colour, and hides the
                // spinner; every other value shows the spinner with the waiting text and colour.
                int intValue = ((Number) obj).intValue();
                ActivityTransmitterCameraBinding binding14 = transmitterCameraActivity.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View pbConnecting = binding14.pbConnecting;
                Intrinsics.checkNotNullExpressionValue(pbConnecting, "pbConnecting");
                pbConnecting.setVisibility(intValue != 2 ? View.VISIBLE : View.GONE);
                ActivityTransmitterCameraBinding binding15 = transmitterCameraActivity.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivConnected = binding15.ivConnected;
                Intrinsics.checkNotNullExpressionValue(ivConnected, "ivConnected");
                ivConnected.setVisibility(intValue == 2 ? View.VISIBLE : View.GONE);
                int statusTextId = intValue == 2 ? R.string.session_connected : R.string.session_waiting;
                int statusColorId = intValue == 2 ? R.color.status_connected : R.color.status_connecting;
                ActivityTransmitterCameraBinding binding16 = transmitterCameraActivity.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = transmitterCameraActivity.getString(statusTextId);
                TextView tvStatus = binding16.tvStatus;
                tvStatus.setText(string);
                Resources resources = tvStatus.getResources();
                tvStatus.setTextColor(ResourcesCompat.getColor(resources, statusColorId, null));
                // After the views update, state 1 finishes the activity, 2 starts the view model's
                // duration timer, 4 opens a dialog saying the other side left, and other values do
                // nothing more. Example: state 4 keeps the spinner and waiting text, then shows
                // the dialog.
                if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue == 4) {
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(transmitterCameraActivity);
                            dialogBuilder.setMessage(R.string.session_other_left);
                            dialogBuilder.setPositiveButton(R.string.dialog_ok, new TransmitterDismissListener(2));
                            dialogBuilder.create().show();
                        }
                    } else {
                        RemoteCameraViewModel remoteCameraViewModel = transmitterCameraActivity.cameraViewModel;
                        if (remoteCameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        remoteCameraViewModel.durationTimer.start();
                    }
                } else {
                    transmitterCameraActivity.stopAndFinish();
                }
                return unit;
            case 7:
                // The toast shows the fixed error_message string, not the emitted text.
                String message = (String) obj;
                Toast.makeText(transmitterCameraActivity, transmitterCameraActivity.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                return unit;
            default:
                // Only exactly 1.0 enables and exactly 0.0 disables the flash; any other level,
                // such as 0.5, changes nothing. cameraViewModel is read, and throws if unset, only
                // inside the matching branch.
                float flashValue = ((Number) obj).floatValue();
                if (flashValue == 1.0f) {
                    RemoteCameraViewModel remoteCameraViewModel2 = transmitterCameraActivity.cameraViewModel;
                    if (remoteCameraViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    ((SessionController) remoteCameraViewModel2.sessionController).setFlashEnabled(true);
                } else if (flashValue == 0.0f) {
                    RemoteCameraViewModel remoteCameraViewModel3 = transmitterCameraActivity.cameraViewModel;
                    if (remoteCameraViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    ((SessionController) remoteCameraViewModel3.sessionController).setFlashEnabled(false);
                }
                return unit;
        }
    }
}
