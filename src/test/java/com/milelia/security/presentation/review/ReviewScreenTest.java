/*
 * Checks the rating screen started with or without the app_just_opened extra. It picks stars
 * through the binding, submits or closes, and reads the started intents and the SP_RV_NEED
 * preference. Five stars send the user to the Play Store page and then the main screen. A low
 * rating opens a mail chooser. Closing goes to the main screen only at app start and leaves the
 * preference untouched.
 */
package com.milelia.security.presentation.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.milelia.security.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewScreenTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static ReviewActivity open(boolean appJustOpened) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        // This extra decides whether closing goes on to MainActivity; both values are tested in
        // closeGoesOnToTheMainScreenOnlyAtStart.
        intent.putExtra("app_just_opened", appJustOpened);
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }

    @Test
    public void fiveStarsSubmittedOpenTheStorePageAndTheMainScreen() {
        ReviewActivity activity = open(true);
        // Submitting is disabled until a star has been picked.
        assertFalse(activity.binding.actionButton.isEnabled());

        activity.binding.fifthImage.performClick();
        // Star positions are zero-based: the fifth star is index 4.
        assertEquals(4, activity.selectedIndex);
        assertTrue(activity.binding.actionButton.isEnabled());
        // Stars below the chosen one are shown selected too.
        assertTrue(activity.binding.fourthImage.isSelected());

        activity.binding.actionButton.performClick();
        // The most recent first: the main screen, then the store page before it.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The view intent is pinned to the Play Store app's package and the app's own store
        // details link.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                store.getData().toString());
        // The read defaults to true, so false here proves the submit wrote the flag.
        assertFalse(preferences.getBoolean("SP_RV_NEED", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLowRatingSubmittedOpensTheFeedbackMail() {
        ReviewActivity activity = open(false);
        activity.binding.secondImage.performClick();
        // With the second star chosen, stars above it stay unselected.
        assertFalse(activity.binding.thirdImage.isSelected());

        activity.binding.actionButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SENDTO mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A low rating starts only the chooser, with neither the store nor the main screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(preferences.getBoolean("SP_RV_NEED", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeGoesOnToTheMainScreenOnlyAtStart() {
        ReviewActivity atStart = open(true);
        atStart.binding.closeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(atStart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(atStart.isFinishing());
        // Closing leaves the flag unwritten, or true, so the screen can be shown again.
        assertTrue(preferences.getBoolean("SP_RV_NEED", true));

        ReviewActivity later = open(false);
        later.binding.closeButton.performClick();
        // Opened later, closing just finishes without starting anything.
        assertNull(shadowOf(later).getNextStartedActivity());
        assertTrue(later.isFinishing());
    }
}
