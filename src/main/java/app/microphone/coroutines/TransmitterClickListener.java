/*
 * Turns clicks on the transmitter microphone screen into actions on a
 * TransmitterMicrophoneActivity and its view model. The action code fixed at construction selects
 * the branch, so one class can serve many buttons. Each click fetches transmitterViewModel again,
 * which throws if the activity has not assigned it yet. Codes 2 and 8 are the only ones that do
 * not touch it.
 */
package app.microphone.coroutines;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.milelia.security.data.video.encoder.MediaMuxerWrapper;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import util.PermissionHelper;

public final class TransmitterClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 pause or resume, 1 stop, 2 confirmation dialog, 3 flip the toggle, 4 to 7
     * select effect modes 0 to 3, 8 permission request. Any other value starts recording.
     */
    public final int action;
    public final TransmitterMicrophoneActivity activity;

    public TransmitterClickListener(TransmitterMicrophoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransmitterMicrophoneActivity transmitterMicrophoneActivity = this.activity;
        switch (this.action) {
            // Pause and resume go to the recorder's muxerWrapper, while stop in code 1 and start
            // in the default branch call the recorder itself. The recorderState value is unboxed
            // through Number, so it must be numeric.
            case 0: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // State 3 is paused: resume, otherwise pause
                if (((Number) transmitterMicViewModel.recorderState.getValue()).intValue() == 3) {
                    TransmitterMicViewModel transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                    if (transmitterMicViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                        throw null;
                    }
                    // A null muxerWrapper makes the click do nothing.
                    MediaMuxerWrapper muxerWrapper = transmitterMicViewModel2.recorder.muxerWrapper;
                    if (muxerWrapper != null) {
                        muxerWrapper.resumeRecording();
                    }
                } else {
                    TransmitterMicViewModel transmitterMicViewModel2 = transmitterMicrophoneActivity.transmitterViewModel;
                    if (transmitterMicViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                        throw null;
                    }
                    MediaMuxerWrapper muxerWrapper = transmitterMicViewModel2.recorder.muxerWrapper;
                    if (muxerWrapper != null) {
                        muxerWrapper.pauseRecording();
                    }
                }
                return;
            }
            case 1: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // Stop is sent whatever the current recorder state.
                transmitterMicViewModel.recorder.stopRecording();
                return;
            }
            case 2: {
                transmitterMicrophoneActivity.showConfirmDialog();
                return;
            }
            case 3: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // The negation of toggleEnabled is written to mutableToggleEnabled, so repeated
                // clicks alternate only if the read side reflects the mutable one. A null current
                // value throws NullPointerException on unboxing.
                Boolean toggled = !(Boolean) transmitterMicViewModel.toggleEnabled.getValue();
                transmitterMicViewModel.mutableToggleEnabled.setValue(toggled);
                return;
            }
            case 4: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                // Codes 4 to 7 write effect mode code minus 4; for example, code 6 selects mode 2.
                Integer mode = 0;
                transmitterMicViewModel.mutableEffectMode.setValue(mode);
                return;
            }
            case 5: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                Integer mode = 1;
                transmitterMicViewModel.mutableEffectMode.setValue(mode);
                return;
            }
            case 6: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                Integer mode = 2;
                transmitterMicViewModel.mutableEffectMode.setValue(mode);
                return;
            }
            case 7: {
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                Integer mode = 3;
                transmitterMicViewModel.mutableEffectMode.setValue(mode);
                return;
            }
            case 8: {
                // The request covers whatever PermissionHelper.requiredPermissions returns, with
                // this activity as the host that receives the result.
                PermissionHelper.request(transmitterMicrophoneActivity, PermissionHelper.requiredPermissions());
                return;
            }
            default: {
                // Any code not listed above, negative values included, starts recording, so an
                // unlisted code behaves as a start button.
                TransmitterMicViewModel transmitterMicViewModel = transmitterMicrophoneActivity.transmitterViewModel;
                if (transmitterMicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                transmitterMicViewModel.recorder.startRecording();
                return;
            }
        }
    }
}
