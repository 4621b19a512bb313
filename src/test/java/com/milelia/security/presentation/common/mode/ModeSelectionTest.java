/*
 * Opens MainActivity at the paired-mode chooser of the camera or the microphone tab and checks
 * what each option starts. It also checks that the microphone chooser keeps its state when its
 * view is made again, and that the camera transmitter waits for the camera permission. open()
 * moves the tab's mode fragment to the chooser in two calls. It reads current() again before each
 * call, so each call goes to the fragment shown at that moment. Started activities are read from
 * Robolectric's queue of started intents. That queue drops each intent once it is read, so each
 * click is checked right after it.
 */
package com.milelia.security.presentation.common.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.CameraModeFragment;
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraActivity;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.microphone.mode.MicrophoneModeFragment;
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The paired mode's chooser: the receiving or the transmitting side, of the camera or of the sound. */
@RunWith(RobolectricTestRunner.class)
public class ModeSelectionTest {

    /** The main screen's camera or microphone tab, its carousel's pair page started. */
    private MainActivity open(boolean audioOnly) {
        // setup() takes the activity to resumed. The camera's mode fragment is the first screen,
        // so only the microphone path selects a tab first.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (audioOnly) {
            // The reviews item of the bottom bar holds the microphone mode screen.
            activity.binding.bottomNavigation.setSelectedItemId(R.id.reviews);
            shadowOf(Looper.getMainLooper()).idle();
            ((MicrophoneModeFragment) current(activity)).onNextClicked();
            ((MicrophoneModeFragment) current(activity)).openSelectedMode();
        } else {
            ((CameraModeFragment) current(activity)).onNextClicked();
            ((CameraModeFragment) current(activity)).onModeButtonClick();
        }
        // Runs the navigation to the chooser before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Primary navigation fragment of the main nav host, which is the screen currently shown.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void cameraChooserOpensTheCameraSidesAndAudioChooserTheMicrophone() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted first, so the options start their activities directly
        // instead of a permission request, unlike the last test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity activity = open(false);
        ModeSelectionFragment chooser = (ModeSelectionFragment) current(activity);
        chooser.binding.firstOption.performClick();
        Intent receiver = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiverCameraActivity.class.getName(), receiver.getComponent().getClassName());
        // The default is true, so the check fails if the extra is missing, not only if it is true.
        assertFalse(receiver.getBooleanExtra("isAudioOnlyArg", true));
        chooser.binding.secondOption.performClick();
        assertEquals(TransmitterCameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity for the microphone side; the camera one stays as it was.
        MainActivity audio = open(true);
        ((ModeSelectionFragment) current(audio)).binding.firstOption.performClick();
        Intent audioReceiver = shadowOf(audio).getNextStartedActivity();
        assertEquals(ReceiverMicrophoneActivity.class.getName(), audioReceiver.getComponent().getClassName());
        // The default here is false, so the extra must be present and true.
        assertTrue(audioReceiver.getBooleanExtra("isAudioOnlyArg", false));
    }

    /** Back from settings, the microphone's chooser makes its view again with the microphone's texts. */
    @Test
    public void audioChooserKeepsItsTextsWhenItsViewIsMadeAgain() {
        MainActivity activity = open(true);
        // The profile button opens settings, which takes the chooser's view away. Going back makes
        // that view again.
        activity.binding.ivProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        ModeSelectionFragment chooser = (ModeSelectionFragment) current(activity);
        // The audio-only flag outlives the view being destroyed and made again.
        assertTrue(chooser.audioOnly);
        // The expected text is read from the activity's resources by the same id the chooser's
        // title uses, so the two must match.
        assertEquals(activity.getString(2132017432), chooser.binding.firstTitle.getText().toString());
    }

    @Test
    public void transmitterOpensOnlyOnceTheCameraIsAllowed() {
        // No permission is granted in this test, so the transmitter option has to ask first.
        MainActivity activity = open(false);
        ModeSelectionFragment chooser = (ModeSelectionFragment) current(activity);
        chooser.binding.secondOption.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Only the system's permission request opens, not the transmitter.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        // After the permission request, the queue is empty.
        assertNull(shadow.getNextStartedActivity());

        // Granted before the result is delivered, so any later check of the camera permission sees
        // it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED. The result is delivered by hand, because nothing
        // answers the request under Robolectric.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransmitterCameraActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
