/*
 * Checks MainActivity's shell. Bottom navigation switches destinations, the profile button opens
 * settings and hides the bar and the small review view, and the lock button starts MediaActivity.
 * A second test checks that the review badges on the reviews and more items follow the SP_RV_NEED
 * preference, with exactly one badge per item however many times the activity resumes. Setup puts
 * a ReviewAndrMode value of "1" straight into Firebase Remote Config's activated cache, so the
 * activity reads it without any fetch.
 */
package com.milelia.security.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.gallery.MediaActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        // The review flag's value is set to "1".
        builder.configs = new JSONObject().put("ReviewAndrMode", "1");
        builder.fetchTime = 1L;
        FirebaseRemoteConfig.getInstance().activatedCache.put(builder.build());
    }

    private static NavController navController(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    @Test
    public void theBarShowsOnTheTabsAndTheButtonsOpenSettingsAndTheGallery() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController controller = navController(activity);
        // The start destination is the dashboard.
        assertEquals(R.id.dashboard, controller.getCurrentDestination().getId());

        activity.binding.bottomNavigation.setSelectedItemId(R.id.reviews);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.reviews, controller.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
        activity.binding.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.more, controller.getCurrentDestination().getId());

        activity.binding.ivProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, controller.getCurrentDestination().getId());
        // Settings hides the bottom bar.
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        assertEquals(View.GONE, activity.binding.idReviewSmall.getVisibility());

        activity.binding.ivLock.performClick();
        assertEquals(MediaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts the item's children tagged "customBadge " plus the item id. A badge added twice would
     * give 2, which is how repeated resumes are checked.
     */
    private static int badges(MainActivity activity, int itemId) {
        ViewGroup item = activity.binding.bottomNavigation.findViewById(itemId);
        int count = 0;
        for (int i = 0; i < item.getChildCount(); i++) {
            if (("customBadge " + itemId).equals(item.getChildAt(i).getTag())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theReviewBadgeFollowsTheFlagOnceEachResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // With SP_RV_NEED never written, each item has one badge and the small review view shows.
        assertEquals(1, badges(activity, R.id.reviews));
        assertEquals(1, badges(activity, R.id.more));
        assertEquals(View.VISIBLE, activity.binding.idReviewSmall.getVisibility());

        controller.pause().resume();
        // A second resume does not add a second badge.
        assertEquals(1, badges(activity, R.id.reviews));
        assertEquals(1, badges(activity, R.id.more));

        // commit() stores the flag synchronously, before the next resume reads it.
        preferences.edit().putBoolean("SP_RV_NEED", false).commit();
        controller.pause().resume();
        assertEquals(0, badges(activity, R.id.reviews));
        assertEquals(0, badges(activity, R.id.more));
        // Turning the flag off also clears the reviews item's background.
        assertNull(activity.binding.bottomNavigation.findViewById(R.id.reviews).getBackground());
        assertEquals(View.GONE, activity.binding.idReviewSmall.getVisibility());
    }
}
