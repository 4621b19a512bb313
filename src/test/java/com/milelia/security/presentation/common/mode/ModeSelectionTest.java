package com.milelia.security.presentation.common.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.di.HiltTestApp;
import app.di.NavHostTestActivity;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.pair.ReceiverCameraActivity;
import com.milelia.security.presentation.camera.mode.pair.TransmitterCameraActivity;
import com.milelia.security.presentation.microphone.mode.pair.ReceiverMicrophoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The paired mode's chooser: the receiving or the transmitting side, of the camera or of the sound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltTestApp.class)
public class ModeSelectionTest {

    private NavHostTestActivity open(boolean audioOnly) {
        NavHostTestActivity.graph = R.navigation.main_graph;
        NavHostTestActivity.startDestination = R.id.modeSelectionFragment;
        NavHostTestActivity activity = Robolectric.buildActivity(NavHostTestActivity.class).setup().get();
        if (audioOnly) {
            Bundle args = new Bundle();
            args.putBoolean("isAudioOnlyArg", true);
            activity.host.getNavController().navigate(R.id.modeSelectionFragment, args);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cameraChooserOpensTheCameraSidesAndAudioChooserTheMicrophone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        NavHostTestActivity activity = open(false);
        ModeSelectionFragment chooser = (ModeSelectionFragment) activity.current();
        chooser.binding.firstOption.performClick();
        Intent receiver = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiverCameraActivity.class.getName(), receiver.getComponent().getClassName());
        assertFalse(receiver.getBooleanExtra("isAudioOnlyArg", true));
        chooser.binding.secondOption.performClick();
        assertEquals(TransmitterCameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        NavHostTestActivity audio = open(true);
        ((ModeSelectionFragment) audio.current()).binding.firstOption.performClick();
        Intent audioReceiver = shadowOf(audio).getNextStartedActivity();
        assertEquals(ReceiverMicrophoneActivity.class.getName(), audioReceiver.getComponent().getClassName());
        assertTrue(audioReceiver.getBooleanExtra("isAudioOnlyArg", false));
    }

    @Test
    public void transmitterOpensOnlyOnceTheCameraIsAllowed() {
        NavHostTestActivity activity = open(false);
        ModeSelectionFragment chooser = (ModeSelectionFragment) activity.current();
        chooser.binding.secondOption.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Only the system's permission request opens, not the transmitter.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransmitterCameraActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
