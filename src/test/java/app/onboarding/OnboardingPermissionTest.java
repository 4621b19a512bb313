package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import app.di.HiltTestApp;

import com.milelia.App;
import com.milelia.security.R;
import com.milelia.security.presentation.onboarding.OnboardingActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Continue without the microphone: the system dialog is asked on every page, and whatever the
 * answer (OnboardingResultCallback) the user goes on to the next page, up to the rating page,
 * where the continue button is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltTestApp.class)
public class OnboardingPermissionTest {
    private OnboardingActivity activity;

    @Before
    public void startOnboardingWithoutTheMicrophone() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Page four's PreviewRecorderViewModel reads the audio service through App.instance.
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, application);
        App.instance = app;
        activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Continue, then answer the microphone dialog; returns the page reached. */
    private int continueAnswering(boolean granted) {
        activity.binding.layout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        return activity.navController.getCurrentDestination().getId();
    }

    @Test
    public void refusedOnPagesOneThreeAndFourGrantedOnTwo() {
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
        assertEquals(R.id.email_dialog, continueAnswering(true));
        assertEquals(R.id.write_latter2, continueAnswering(false));
        assertEquals(R.id.startPremiumTrialFragment, continueAnswering(true));
        assertEquals(R.id.onboardingPageFiveFragment, continueAnswering(true));
        assertEquals(View.GONE, activity.binding.btnContinue.getVisibility());
    }
}
