/*
 * Drives the receiver's join screen under Robolectric against a local RoomServer. Setup starts the
 * server, points the room_server_url preference at it, clears the shared static
 * BaseFragment.enteredCode and builds ReceiverCameraActivity. Each test types into the screen's
 * per-character code fields or pastes a code, then presses the header to join. It then checks the
 * toast, the screen now shown, or the view model's session. Teardown stops the server, so every
 * test gets a fresh one.
 */
package com.milelia.security.presentation.camera.mode.pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.session.SessionController;

import com.milelia.security.R;
import com.milelia.security.viewmodels.CameraReceiverViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import roomserver.RoomServer;
import util.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverCodeEntryTest {
    private RoomServer server;
    private ReceiverCameraActivity activity;
    private CameraReceiverViewModel viewModel;

    @Before
    public void openTheJoinScreen() throws Exception {
        // Port 0 lets the server take any free port; server.port() reads the port it chose, and
        // the URL below uses it.
        server = RoomServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the URL is stored before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("room_server_url", "http://localhost:" + server.port() + "/").commit();
        // enteredCode is static and would otherwise carry a code over from an earlier test.
        BaseFragment.enteredCode = "";
        ActivityController<ReceiverCameraActivity> controller = Robolectric.buildActivity(ReceiverCameraActivity.class,
                new Intent(app, ReceiverCameraActivity.class).putExtra("isAudioOnlyArg", false));
        // The activity's model made with this test's application (AndroidViewModelFactory keeps the first one it saw).
        viewModel = new ViewModelProvider(controller.get(), new ViewModelProvider.AndroidViewModelFactory(app)).get(CameraReceiverViewModel.class);
        activity = controller.setup().get();
        // Runs the navigation and fragment transactions that setup posted, so current() finds the
        // first screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The receiver nav host's primary navigation fragment, which is the screen the user currently
     * sees.
     */
    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.receiver_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Appends one character to each field by index and never clears them, so a second call writes
     * after the text already there. A code longer than the field list throws.
     */
    private void type(String code) {
        PrepareReceiverFragment fragment = (PrepareReceiverFragment) current();
        for (int i = 0; i < code.length(); i++) {
            EditText field = fragment.codeFields.get(i);
            field.getText().append(code.charAt(i));
        }
    }

    /**
     * The header layout is the join control; idling lets the join's toast or navigation happen
     * before the asserts.
     */
    private void join() {
        ((PrepareReceiverFragment) current()).binding.headerContainer.headerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incompleteOrForeignCodeIsRejected() {
        // Five characters, three short of the eight a room code has, so the join is refused with a
        // toast and the screen stays.
        type("ab12c");
        join();
        assertEquals(activity.getString(R.string.invalid_room_id), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof PrepareReceiverFragment);

        type("ab12c-34");
        join();
        assertTrue(current() instanceof PrepareReceiverFragment);
        // The count covers the whole test: one toast for each of the two refused joins.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void eightCharacterCodeJoinsItsRoom() throws Exception {
        type("ab12cd34");
        // Typed in lower case but stored in upper case, so the fields upper-case their input.
        assertEquals("AB12CD34", BaseFragment.enteredCode);
        join();

        Fragment receiver = current();
        assertTrue(receiver instanceof ReceiverCameraFragment);
        SessionController session = viewModel.sessionController;
        // The session connects to the local server off the main thread; this waits at most 200 ×
        // 10 ms, about 2 s, idling the looper each round.
        for (int i = 0; i < 200 && session.session == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(session.session);
        // Waiting for the transmitter of room AB12CD34.
        assertEquals(3, (int) session.sessionState.getValue());
        // The messages flow carries the room code that was joined.
        assertEquals("AB12CD34", viewModel.messages.flow.getValue());
        // Closes the session before teardown stops the server.
        session.closeSession();
    }

    @Test
    public void pastedCodeFillsTheFields() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ZX98YW76"));
        PrepareReceiverFragment fragment = (PrepareReceiverFragment) current();
        // The skip image button takes the clipboard text and spreads it over the code fields.
        fragment.binding.receiverPairingScreenImageButtonSkip.performClick();

        // The first and last of the eight fields hold the clip's first and last characters.
        assertEquals("Z", fragment.codeFields.get(0).getText().toString());
        assertEquals("6", fragment.codeFields.get(7).getText().toString());
        assertEquals("ZX98YW76", BaseFragment.enteredCode);
    }
}
