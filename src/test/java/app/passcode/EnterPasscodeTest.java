/*
 * Opens the gallery with a stored passcode and types codes on the entry screen's keypad. The setup
 * stores the hashed code with the just-entered flag false, so the gallery starts at passcode
 * entry. Typing the right eight digits sets the flag and moves on to the gallery; a wrong code
 * keeps the user on the entry screen and shows a toast. A separate gallery instance checks that
 * the back arrow closes the activity.
 */
package app.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.gallery.MediaActivity;
import com.milelia.security.presentation.password.EnterPasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import com.milelia.security.databinding.FragmentEnterPasscodeBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gallery asks for the stored passcode: the right code lets the user on, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class EnterPasscodeTest {
    private MediaActivity activity;
    private SharedPreferences preferences;

    @Before
    public void openGalleryWithAPasscode() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The code is stored hashed, in the same form the passcode screen saves. Committing before
        // the activity is built means the gallery reads it at startup.
        preferences.edit().putString("sp_passcode", PasscodeViewModel.hashPasscode("20250917")).putBoolean("sp_passcode_just_entered", false).commit();
        activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.media_nav_host);
    }

    private NavController nav() {
        return host().getNavController();
    }

    private Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void type(String digits) {
        // The binding is fetched from whatever fragment is shown at call time.
        FragmentEnterPasscodeBinding b = ((EnterPasscodeFragment) current()).binding;
        View[] keys = {b.digit0, b.digit1, b.digit2, b.digit3, b.digit4, b.digit5, b.digit6, b.digit7, b.digit8, b.digit9};
        for (char c : digits.toCharArray()) {
            // Subtracting '0' turns a digit character into its key index; for example, '7' gives
            // keys[7]. A character that is not a digit would fall outside the array.
            keys[c - '0'].performClick();
        }
        // A single idle after the last digit is enough. No confirm press is made: the eighth digit
        // alone triggers the check here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRightCodeOpensTheGallery() {
        assertEquals(R.id.enterPasscodeFragment, nav().getCurrentDestination().getId());

        type("20250917");

        // The default of false means a true result can only come from the flag having been
        // written.
        assertTrue(preferences.getBoolean("sp_passcode_just_entered", false));
        assertEquals(R.id.galleryFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void theBackArrowLeavesTheGallery() {
        // A second gallery built on the same preferences also opens on passcode entry, because the
        // flag is still false.
        MediaActivity gallery = Robolectric.buildActivity(MediaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.media_nav_host);
        assertEquals(R.id.enterPasscodeFragment, host.getNavController().getCurrentDestination().getId());
        EnterPasscodeFragment entry = (EnterPasscodeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        entry.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The back arrow finishes the whole activity rather than moving back within the navigation
        // graph.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        type("12345678");

        assertFalse(preferences.getBoolean("sp_passcode_just_entered", false));
        assertEquals(R.id.enterPasscodeFragment, nav().getCurrentDestination().getId());
        // The wrong code must also leave the flag false and the destination unchanged.
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
    }
}
