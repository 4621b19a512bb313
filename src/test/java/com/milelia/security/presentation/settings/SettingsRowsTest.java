package com.milelia.security.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import app.di.NavHostTestActivity;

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
    private NavHostTestActivity activity;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
        NavHostTestActivity.graph = R.navigation.main_graph;
        NavHostTestActivity.startDestination = R.id.settingsFragment;
    }

    private SettingsFragment open() {
        activity = Robolectric.buildActivity(NavHostTestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.current();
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
        assertEquals(R.id.passcodeFragment, activity.host.getNavController().getCurrentDestination().getId());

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
    public void privacyFeedbackShareAndBack() {
        SettingsFragment fragment = open();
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

        // Settings is the only screen here: back closes the activity.
        fragment.binding.iconButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRowsOpenedFromTheProfileButtonHaveHeightAndActOnATap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.ivProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SettingsFragment fragment = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View[] rows = {fragment.binding.iconButton, fragment.binding.layoutPasscode, fragment.binding.layoutAutoPhoto,
                fragment.binding.layoutFeedback, fragment.binding.layoutPrivacy, fragment.binding.layoutShare};
        for (View row : rows) {
            assertTrue(row.getHeight() > 0);
        }

        fragment.binding.layoutPrivacy.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        fragment.binding.layoutPasscode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.passcodeFragment, host.getNavController().getCurrentDestination().getId());
    }
}
