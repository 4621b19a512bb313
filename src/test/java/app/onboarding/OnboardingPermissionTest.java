/*
 * Walks onboarding with the microphone not granted and answers each permission dialog by hand.
 * Every continue click opens a request. The answer helper checks which permission the last request
 * named, builds the result Intent the system would send, and feeds it through Activity's dispatch
 * method by reflection. It then idles the main looper, so navigation triggered by the result has
 * happened before the destination is read. Two tests grant the camera first so that only
 * microphone dialogs appear. The last two leave the camera ungranted, so a camera dialog shows up
 * before the camera demo.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.milelia.security.R;
import com.milelia.security.presentation.onboarding.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Continue without the microphone: the system dialog is asked on every page, and whatever the
 * answer (OnboardingResultCallback) the user goes on to the next page, up to the rating page,
 * where the continue button is hidden. The camera is asked for once, before the camera demo.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPermissionTest {
    private OnboardingActivity activity;

    @Before
    public void startOnboardingWithoutTheMicrophone() {
        // setup() takes the activity through create, start and resume. The idle then runs whatever
        // those steps posted to the main looper.
        activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Continue, then answer the microphone dialog; returns the page reached. */
    private int continueAnswering(boolean granted) {
        // The header layout acts as the continue button.
        activity.binding.layout.performClick();
        return answer(Manifest.permission.RECORD_AUDIO, granted);
    }

    /** Answers the dialog open for permission; returns the page reached. */
    private int answer(String permission, boolean granted) {
        // Only the newest request is read, and only its first permission is compared.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        // The system's answer, delivered as Activity delivers it (which also ends the request)
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The names and results arrays line up by index, with one result for the one permission
        // asked. The request code is passed back so the activity matches the answer to its
        // request.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.navController.getCurrentDestination().getId();
    }

    @Test
    public void refusedOnPagesOneThreeAndFourGrantedOnTwo() {
        // With the camera already granted, no camera dialog comes before the camera demo, so every
        // answer in this test goes to the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each answer, granted or refused, must move exactly one page on.
        assertEquals(R.id.email_dialog, continueAnswering(false));
        assertEquals(R.id.write_latter2, continueAnswering(true));
        assertEquals(R.id.startPremiumTrialFragment, continueAnswering(false));
        assertEquals(R.id.onboardingPageFiveFragment, continueAnswering(false));
        assertEquals(View.GONE, activity.binding.btnContinue.getVisibility());
        // The graph and one entry a page: no page stacked twice
        assertEquals(6, activity.navController.getCurrentBackStack().getValue().size());
    }

    @Test
    public void grantedOnPagesOneThreeAndFourRefusedOnTwo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(R.id.email_dialog, continueAnswering(true));
        assertEquals(R.id.write_latter2, continueAnswering(false));
        assertEquals(R.id.startPremiumTrialFragment, continueAnswering(true));
        assertEquals(R.id.onboardingPageFiveFragment, continueAnswering(true));
        assertEquals(View.GONE, activity.binding.btnContinue.getVisibility());
    }

    @Test
    public void theCameraIsAskedOnceBeforeTheCameraDemoAndARefusalGoesOnByTheMicrophone() {
        // The first continue, answered for the microphone, reaches page two. The next click then
        // asks for the camera, since it was never granted here.
        assertEquals(R.id.email_dialog, continueAnswering(true));
        activity.binding.layout.performClick();

        // A refused camera leaves the user on page two with a microphone dialog open. Granting
        // that dialog then moves on to the camera demo page.
        assertEquals(R.id.email_dialog, answer(Manifest.permission.CAMERA, false));
        assertEquals(R.id.write_latter2, answer(Manifest.permission.RECORD_AUDIO, true));
    }

    @Test
    public void theCameraGrantedOpensTheCameraDemo() {
        assertEquals(R.id.email_dialog, continueAnswering(true));
        activity.binding.layout.performClick();

        // Here the camera answer alone moves on to the camera demo page.
        assertEquals(R.id.write_latter2, answer(Manifest.permission.CAMERA, true));
    }
}
