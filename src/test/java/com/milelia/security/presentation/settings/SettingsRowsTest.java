package com.milelia.security.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    private SharedPreferences preferences;
    private MainActivity activity;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The main screen's settings button, as the user taps it. */
    private SettingsFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.ivProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePasscodeRowShowsUntilAPasscodeIsSetAndOpensItsCreation() {
        SettingsFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.binding.layoutPasscode.getVisibility());
        fragment.binding.layoutPasscode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.passcodeFragment, host().getNavController().getCurrentDestination().getId());

        preferences.edit().putString("sp_passcode", "12345678").commit();
        assertEquals(View.GONE, open().binding.layoutPasscode.getVisibility());
    }

    @Test
    public void thePickedAutoPhotoIntervalIsStoredAndShown() {
        preferences.edit().putInt("sp_auto_photo", 3).commit();
        SettingsFragment fragment = open();
        assertEquals("15", fragment.binding.tvAutoPhotoDuration.getText().toString());

        fragment.binding.layoutAutoPhoto.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, preferences.getInt("sp_auto_photo", -1));
        assertEquals(fragment.getString(R.string.auto_photo_off), fragment.binding.tvAutoPhotoDuration.getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theRowsHaveHeightAndPrivacyFeedbackShareAndBackActOnATap() {
        SettingsFragment fragment = open();
        View[] rows = {fragment.binding.iconButton, fragment.binding.layoutPasscode, fragment.binding.layoutAutoPhoto,
                fragment.binding.layoutFeedback, fragment.binding.layoutPrivacy, fragment.binding.layoutShare};
        for (View row : rows) {
            assertTrue(row.getHeight() > 0);
        }
        fragment.binding.layoutPrivacy.performClick();
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(fragment.getString(R.string.privacy_policy_url), privacy.getData().toString());

        fragment.binding.layoutFeedback.performClick();
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getData().toString());

        fragment.binding.layoutShare.performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));

        // Back returns to the tab that settings was opened from.
        fragment.binding.iconButton.performClick();
        assertEquals(R.id.dashboard, host().getNavController().getCurrentDestination().getId());
    }
}
