/*
 * Opens the passcode setup screen by tapping the gallery's offer card, then types codes on its
 * keypad. An eight-digit code is typed and confirmed, then typed again and confirmed. Only a
 * matching second code is saved, in hashed form, with a toast. A mismatch saves nothing and shows
 * its own toast. Other tests check the confirm button's enabling rule, the delete key, and that
 * the view model uses the application's shared preferences instance.
 */
package app.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.di.AppComponent;

import com.milelia.App;
import com.milelia.security.R;
import com.milelia.security.databinding.PasscodeBinding;
import com.milelia.security.presentation.gallery.GalleryScreens;
import com.milelia.security.presentation.gallery.all_media.GalleryFragment;
import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeFragmentTest {
    private PasscodeFragment fragment;
    private SharedPreferences preferences;

    /** The gallery's offer card, as the user taps it. */
    @Before
    public void openPasscodeScreen() {
        NavHostFragment host = GalleryScreens.open();
        ((GalleryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.cardLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (PasscodeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void type(String digits) {
        PasscodeBinding b = fragment.binding;
        View[] keys = {b.digit0, b.digit1, b.digit2, b.digit3, b.digit4, b.digit5, b.digit6, b.digit7, b.digit8, b.digit9};
        for (char c : digits.toCharArray()) {
            // Subtracting '0' maps each digit character to its key index, from 0 to 9.
            keys[c - '0'].performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        fragment.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSameCodeTypedTwiceIsSaved() {
        assertEquals(fragment.getString(R.string.passcode_new_title), fragment.binding.title.getText().toString());
        type("12345678");
        confirm();
        // After the first confirm, the title changes from the new-code prompt to the confirm
        // prompt.
        assertEquals(fragment.getString(R.string.passcode_confirm_title), fragment.binding.title.getText().toString());
        type("12345678");
        confirm();

        // Stored hashed, not as typed; the code still unlocks.
        String stored = preferences.getString("sp_passcode", "");
        assertFalse(stored.contains("12345678"));
        assertTrue(PasscodeViewModel.passcodeMatches("12345678", stored));
        // The saved toast is the last toast shown.
        assertEquals(fragment.getString(R.string.passcode_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theViewModelIsGivenTheApplicationsPreferences() {
        AppComponent component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        // assertSame proves the view model holds the very instance the component's provider gives,
        // not an equal copy.
        assertSame(component.provideDefaultSharedPreferencesProvider.get(), fragment.viewModel.prefs);
    }

    @Test
    public void aDifferentSecondCodeIsRefused() {
        type("12345678");
        confirm();
        type("12345670");
        confirm();

        // A mismatch must leave no passcode key stored at all.
        assertFalse(preferences.contains("sp_passcode"));
        assertEquals(fragment.getString(R.string.passcode_mismatch), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmStaysOffUntilEightDigitsAndDeleteTakesTheLastOne() {
        type("1234567");
        // Seven digits are not enough, so confirm stays disabled.
        assertFalse(fragment.binding.confirmButton.isEnabled());
        type("8");
        // Deleting right after the eighth digit takes the count back to seven, so confirm must be
        // disabled again.
        fragment.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.binding.confirmButton.isEnabled());
        // The first code is held as a list of digits, and only the last entry was removed.
        assertEquals(7, fragment.viewModel.store.firstCode.getValue().size());
    }
}
