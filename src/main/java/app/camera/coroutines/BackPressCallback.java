/*
 * Routes a system back press to one screen action, chosen by the kind integer given at
 * construction, and casts the stored target to the type that kind expects. The back-press
 * dispatcher calls handleOnBackPressed only while the callback is enabled. A target of the wrong
 * type is not caught at construction; the cast fails with ClassCastException on the first back
 * press.
 */
package app.camera.coroutines;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraFragment;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneFragment;
import com.milelia.security.presentation.microphone.mode.pair.TransmitterMicrophoneActivity;
import com.milelia.security.presentation.password.EnterPasscodeFragment;

import app.camera.ui.CameraFragment;
import app.recorder.ui.RecordingFragment;

public final class BackPressCallback extends OnBackPressedCallback {

    public final int kind;

    /**
     * For kind 7 this must be a FragmentManager, and for any unlisted kind a NavController.
     */
    public final Object target;

    public BackPressCallback(
            int kind,
            Object target
    ) {
        // Starts enabled, so it intercepts back presses as soon as it is registered.
        super(true);

        this.kind = kind;
        this.target = target;

    }

    public BackPressCallback(
            int kind,
            Object target,
            boolean disabled
    ) {
        // Starts disabled, so back presses pass it by until setEnabled(true) is called.
        super(false);

        this.kind = kind;
        this.target = target;

    }


    @Override
    public final void handleOnBackPressed() {

        // Kinds 0 through 7 select a screen action; any other value, negatives included, pops the
        // NavController back stack.
        switch (kind) {

            case 0:

                ((ReceiverCameraFragment) target).showConfirmDialog();
                break;

            case 1:

                ((TransmitterCameraActivity) target).showConfirmDialog();
                break;

            case 2:
                ((CameraFragment) target).requestStop();
                break;

            case 3:
                ((ReceiverMicrophoneFragment) target).showConfirmDialog();
                break;

            case 4:

                ((TransmitterMicrophoneActivity) target).showConfirmDialog();


                break;
            case 5:

                ((RecordingFragment) target).toggleRecording();

                break;

            case 6:

                ((EnterPasscodeFragment) target).requireActivity().finish();


                break;

            case 7:

                FragmentManager fragmentManager = (FragmentManager) target;
                // Queued transactions run first so the count below includes fragments added by
                // commits that are still pending.
                fragmentManager.executePendingTransactions();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    // With nothing left to pop, the callback switches itself off, so later presses
                    // reach the next enabled callback or the default handling.
                    setEnabled(false);
                }
                break;


            default:
                ((NavController) target).popBackStack();
                break;

        }


    }
}
