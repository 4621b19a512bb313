/*
 * Checks the microphone-mode carousel on the main screen's microphone tab. Setup opens
 * MainActivity, switches the bottom navigation and takes the carousel fragment from the nav host.
 * The first test starts from page one without the permission: the start click requests
 * RECORD_AUDIO, and SingleMicActivity opens only after the grant is delivered back to the
 * activity. The second test grants the permission up front and moves to page two. There, the same
 * click stays inside the navigation graph and passes the sound-only flag instead of starting an
 * activity.
 */
package com.milelia.security.presentation.microphone.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.R;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.microphone.mode.single.SingleMicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The microphone-mode carousel: its start button asks for the microphone and opens the mode of the page shown. */
@RunWith(RobolectricTestRunner.class)
public class MicrophoneModeCarouselTest {
    private MainActivity activity;
    private NavHostFragment host;
    private MicrophoneModeFragment carousel;

    @Before
    public void openCarousel() {
        // The main screen's microphone tab
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.reviews);
        // Idling the main looper lets the navigation to R.id.reviews commit, so the primary
        // navigation fragment read below is the carousel and not the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        carousel = (MicrophoneModeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startOnPageOneAsksForTheMicrophoneThenOpensTheSingleRecorder() {
        // RECORD_AUDIO has not been granted in this test, so the start click must go through a
        // permission request rather than straight to the recorder.
        carousel.binding.audiofileLayer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Robolectric records the permission prompt as a started activity with this action. The
        // null check after it proves SingleMicActivity was not started before the request was
        // answered.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Hands back the request's own code and permissions with a granted result, as the system
        // would after the user allows. This is what lets the carousel continue to the recorder.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadow.getNextStartedActivity();
        assertEquals(SingleMicActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void startOnPageTwoOpensThePairChoiceForSoundOnly() {
        // Granted before any click, so the start button on page two goes on without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ViewPager2 pager = (ViewPager2) carousel.binding.viewPager;
        carousel.onNextClicked();
        shadowOf(Looper.getMainLooper()).idle();
        // onNextClicked moves the pager from index 0 to 1, and the title text follows with the
        // pair-microphone caption.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(carousel.getString(R.string.mode_caption_pair_mic), ((android.widget.TextView) carousel.binding.textTitle1).getText().toString());

        carousel.binding.audiofileLayer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = host.getNavController();
        assertEquals(R.id.modeSelectionFragment, nav.getCurrentDestination().getId());
        // The pair choice is reached through the NavController with isAudioOnlyArg set to true. No
        // activity is started, as the null check below confirms.
        assertTrue(nav.getCurrentBackStackEntry().getArguments().getBoolean("isAudioOnlyArg"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
