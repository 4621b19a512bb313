/*
 * Reaches the rating page, page five of onboarding, and checks its two choices. The review flag is
 * stored as true first and both permissions are granted, so four continue clicks get there without
 * dialogs. Both choices must lead to page six; only the rate choice opens a store page and clears
 * the flag.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.onboarding.OnboardingPageFiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageFiveClickListenerTest {
    private OnboardingActivity activity;
    private OnboardingPageFiveFragment page;
    private SharedPreferences preferences;

    @Before
    public void openRatingPage() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The flag starts true, so the test can tell that rating clears it and that choosing later
        // leaves it alone.
        preferences.edit().putBoolean("SP_RV_NEED", true).commit();
        // Onboarding with the camera and the microphone allowed: continue four times reaches page five.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            activity.binding.layout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The primary navigation fragment is the page now shown after the four clicks.
        page = (OnboardingPageFiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        // Idles first, so navigation posted by the click has happened before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return NavHostFragment.findNavController(page).getCurrentDestination().getId();
    }

    @Test
    public void rateOpensTheStorePageClearsTheReviewFlagAndGoesOn() {
        page.binding.secondOption.performClick();

        // getNextStartedActivity hands back the most recent started Intent and takes it off
        // Robolectric's list. The test then checks the Intent's action, its data and the store
        // package it is aimed at.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.milelia.security", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // The default of true means a false result can only come from a stored false.
        assertFalse(preferences.getBoolean("SP_RV_NEED", true));
        assertEquals(R.id.onboardingPageSixFragment, destination());
    }

    @Test
    public void laterGoesOnWithoutTheStore() {
        page.binding.firstOption.performClick();

        // Null here means the later choice started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The default of false means a true result can only come from the flag still being stored.
        assertTrue(preferences.getBoolean("SP_RV_NEED", false));
        assertEquals(R.id.onboardingPageSixFragment, destination());
    }
}
