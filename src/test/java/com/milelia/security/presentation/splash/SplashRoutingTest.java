package com.milelia.security.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.review.ReviewActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The remote ShowAndrRate as if fetched and activated. */
    private static void activateShowRate(String value) throws Exception {
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        builder.configs = new JSONObject().put("ShowAndrRate", value);
        builder.fetchTime = 1L;
        FirebaseRemoteConfig.getInstance().activatedCache.put(builder.build());
    }

    private Intent route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        return next;
    }

    @Test
    public void theFirstRunGoesToOnboarding() throws Exception {
        activateShowRate("2");
        assertEquals(OnboardingActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void aDueReviewGoesToTheReviewScreenOnceADay() throws Exception {
        activateShowRate("2");
        preferences.edit().putBoolean("sp_first_run", false).commit();

        Intent review = route();
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getBooleanExtra("app_just_opened", false));
        assertEquals(LocalDate.now().toString(), preferences.getString("day_show_review", null));

        // Shown today already: the main screen.
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void withoutTheRemoteSwitchTheMainScreenFollows() throws Exception {
        activateShowRate("1");
        preferences.edit().putBoolean("sp_first_run", false).commit();
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }
}
