/*
 * Walks all six onboarding pages with both permissions granted, so each continue click navigates
 * straight away with no dialog. The rating page hides continue, so the test presses that page's
 * own option to reach page six. The last continue must clear the first-run flag, start the main
 * screen and finish onboarding. A second test checks the status bar appearance over the header.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.onboarding.OnboardingPageFiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The six onboarding pages walked with the header's continue button (microphone granted) and the
 * rating page's own button; the last continue ends onboarding and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingWalkTest {
    private OnboardingActivity activity;
    private SharedPreferences preferences;

    @Before
    public void startOnboarding() {
        Application application = RuntimeEnvironment.getApplication();
        // Granting both permissions up front keeps permission dialogs from stopping navigation.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // The flag is committed synchronously before the activity is built, so the final check can
        // see onboarding write it to false.
        preferences.edit().putBoolean("sp_first_run", true).commit();
        activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    private void next() {
        // Clicks continue, then idles so the navigation it posts has finished before the
        // destination is read.
        activity.binding.layout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void continueWalksTheSixPagesAndTheLastEndsOnboarding() {
        assertEquals(R.id.onboardingPageOneFragment, destination());
        // The header's step counter is checked on each page. On the rating page it is not checked,
        // and page six shows "5".
        assertEquals("1", activity.binding.stepNumber.getText().toString());
        next();
        assertEquals(R.id.email_dialog, destination());
        assertEquals("2", activity.binding.stepNumber.getText().toString());
        next();
        assertEquals(R.id.write_latter2, destination());
        assertEquals("3", activity.binding.stepNumber.getText().toString());
        next();
        assertEquals(R.id.startPremiumTrialFragment, destination());
        assertEquals("4", activity.binding.stepNumber.getText().toString());
        next();
        assertEquals(R.id.onboardingPageFiveFragment, destination());

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment of the host's child manager is the page now shown, here
        // the rating page.
        OnboardingPageFiveFragment rating = (OnboardingPageFiveFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The rating page's first option leads on to page six without opening anything else.
        rating.binding.firstOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.onboardingPageSixFragment, destination());
        assertEquals("5", activity.binding.stepNumber.getText().toString());

        next();
        // The default of true means a false result can only come from a stored false.
        assertFalse(preferences.getBoolean("sp_first_run", true));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Onboarding starts the main screen and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStatusBarIconsAreDarkOnTheWhiteHeader() {
        // A light status bar appearance means dark icons, which can be read against the white
        // header.
        assertTrue(new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .isAppearanceLightStatusBars());
    }
}
