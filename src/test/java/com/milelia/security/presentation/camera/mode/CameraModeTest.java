/*
 * Builds MainActivity, finds the camera-mode fragment behind its navigation host, and drives the
 * carousel with clicks, idling the main looper after each step so that posted work runs. On the
 * first page, the start control goes through a runtime permission request, answered by hand,
 * before it launches the single-camera activity. Once the arrow turns to the second page, the same
 * control navigates inside the host instead of starting an activity.
 */
package com.milelia.security.presentation.camera.mode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.R;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.camera.mode.single.SingleCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The camera-mode carousel: the arrow turns the page, start asks for the camera and microphone, then opens the mode. */
@RunWith(RobolectricTestRunner.class)
public class CameraModeTest {

    @Test
    public void startAsksForCameraAndMicrophoneThenOpensTheSinglePhoneCameraAndTheArrowLeadsToThePair() {
        // The main screen opens on the camera tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the host's current destination, here the camera tab.
        CameraModeFragment fragment = (CameraModeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager2 pager = (ViewPager2) fragment.binding.pager;
        // Runs pending main-thread work, such as the pager's page setup, before anything is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.controlsLayout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // The shadow does not answer the request itself, so the result is delivered by hand; the
        // grant results {0, 0} are PERMISSION_GRANTED for both permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCameraActivity.class.getName(), started.getComponent().getClassName());

        // The first page's arrow turns to the pair-of-phones page; start then opens the pairing choice.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The arrow is child 1 of the first page's view inside ViewPager2's internal RecyclerView,
        // and clicking it moved the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        fragment.binding.controlsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page's start control moves within the navigation graph rather than starting
        // an activity.
        assertEquals(R.id.modeSelectionFragment, host.getNavController().getCurrentDestination().getId());
    }
}
