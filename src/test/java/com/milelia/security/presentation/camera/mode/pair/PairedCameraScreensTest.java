/*
 * Runs the transmitter and receiver activities of one phone pair against a local room server in
 * the same process, and checks what one screen's controls do to the other. Setup points the
 * room_server_url setting at the server and registers a back camera "0" and a front camera "1".
 * Each test opens the transmitter first, which publishes under this phone's code, and then the
 * receiver, which types that code and joins. Most steps are followed by a main-looper idle or by
 * await() so that posted callbacks and LiveData updates land before anything is checked, and every
 * test ends both sessions so nothing carries into the next one.
 */
package com.milelia.security.presentation.camera.mode.pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioTrack;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionController;
import app.util.CameraRoomCode;

import com.milelia.security.R;
import com.milelia.security.viewmodels.CameraReceiverViewModel;
import com.milelia.security.viewmodels.RemoteCameraViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import roomserver.RoomServer;
import util.BaseFragment;

/** The transmitter's screen and the receiver's screen of one phone pair, in one session. */
@RunWith(RobolectricTestRunner.class)
public class PairedCameraScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RoomServer server;
    private ActivityController<TransmitterCameraActivity> transmitterController;
    private TransmitterCameraActivity transmitter;
    /**
     * The model is held apart from the activity because it survives recreate(), while transmitter
     * is reassigned to the new activity.
     */
    private RemoteCameraViewModel transmitterModel;
    private ActivityController<ReceiverCameraActivity> receiverController;
    private ReceiverCameraActivity receiver;
    private CameraReceiverViewModel receiverModel;

    @Before
    public void startRoomServerAndCamera() throws Exception {
        // Port 0 lets the server take a free port, which is then written into the setting the
        // screens read.
        server = RoomServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("room_server_url", "http://localhost:" + server.port() + "/").commit();
        // A static field shared across tests, reset so that a code from an earlier test is not
        // reused.
        BaseFragment.enteredCode = "";
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "0" faces back and has a flash. Camera "1" below faces front and has none; it is
        // the one the camera switch is expected to select.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
    }

    @After
    public void stopRoomServer() {
        // Runs after every test, even a failed one, so the port is always freed.
        server.stop();
    }

    /** Waits until the condition holds, and tells whether it did. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        // met keeps the result of the last check, so after 1000 × 10 ms, ten seconds, the method
        // returns false instead of failing. Callers assert the result where it matters.
        for (int i = 0; i < 1000 && !(met = condition.getAsBoolean()); i++) {
            // Idling between checks lets main-thread callbacks posted by the session's threads
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle, so anything posted by the change that met the condition is applied too.
        shadowOf(Looper.getMainLooper()).idle();
        return met;
    }

    /** The transmitter's screen opens its room under this phone's code and publishes the camera. */
    private void openTransmitter() throws InterruptedException {
        transmitterController = Robolectric.buildActivity(TransmitterCameraActivity.class,
                new Intent(app, TransmitterCameraActivity.class).putExtra("isAudioOnlyArg", false));
        // The activity's model made with this test's application (AndroidViewModelFactory keeps the first one it saw).
        transmitterModel = new ViewModelProvider(transmitterController.get(), new ViewModelProvider.AndroidViewModelFactory(app)).get(RemoteCameraViewModel.class);
        // setup() runs create, start and resume, and the activity gets the model fetched above.
        transmitter = transmitterController.setup().get();
        // The room counts as open once the controller holds a session.
        await(() -> transmitterModel.controller.session != null);
    }

    /** The receiver's screen takes the code typed in and joins the room. */
    private void openReceiver(String code) throws InterruptedException {
        receiverController = Robolectric.buildActivity(ReceiverCameraActivity.class,
                new Intent(app, ReceiverCameraActivity.class).putExtra("isAudioOnlyArg", false));
        receiverModel = new ViewModelProvider(receiverController.get(), new ViewModelProvider.AndroidViewModelFactory(app)).get(CameraReceiverViewModel.class);
        receiver = receiverController.setup().get();
        // Idles so the navigation host shows its start screen before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PrepareReceiverFragment prepare = (PrepareReceiverFragment) receiverScreen();
        // Types one character per field, in order, so the code must not be longer than the list of
        // fields. The first test types the code in lower case and still expects the join to
        // succeed.
        for (int i = 0; i < code.length(); i++) {
            EditText field = prepare.codeFields.get(i);
            field.getText().append(code.charAt(i));
        }
        // The header click submits the typed code.
        prepare.binding.headerContainer.headerLayout.performClick();
        // Waits for the receiver's session state to reach 2, the value the tests then assert on.
        await(() -> receiverModel.sessionController.sessionState.getValue() == 2);
    }

    private Fragment receiverScreen() {
        NavHostFragment host = (NavHostFragment) receiver.getSupportFragmentManager().findFragmentById(R.id.receiver_nav_host);
        // Returns whatever destination is current; callers cast it to the screen they expect.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void clickChip(RecyclerView chips, int index) {
        // A RecyclerView creates its item views only during layout, so without this fixed 1080 ×
        // 200 measure and layout, getChildAt would return null.
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 200);
        chips.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the most recent dialog as an androidx AlertDialog and presses its positive button.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendCameraFrame() {
        // The first plane holds bytes 0 to 7, so a received buffer can be checked by index; for
        // example, byte 7 should read 7.
        transmitterModel.controller.cameraCapturer.provideBufferFramePlanar(ByteBuffer.wrap(new byte[] {0, 1, 2, 3, 4, 5, 6, 7}),
                ByteBuffer.wrap(new byte[] {100, 101}), ByteBuffer.wrap(new byte[] {120, 121}), 1, 4, 1, 2, 1, 2, 4, 2, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pictureZoomAndTorchCrossBetweenTheScreens() throws Exception {
        openTransmitter();
        // The transmitter shows this phone's code in its status text.
        assertEquals(CameraRoomCode.code(), transmitter.binding.statusText.getText().toString());
        openReceiver(CameraRoomCode.code().toLowerCase());
        assertEquals(2, (int) transmitterModel.controller.sessionState.getValue());

        ReceiverCameraFragment screen = (ReceiverCameraFragment) receiverScreen();
        SessionController receiving = receiverModel.sessionController;
        // The renderer's view must sit as the first child of the screen's camera container.
        assertSame(receiving.localRenderer.view, screen.binding.cameraView.getChildAt(0));
        sendCameraFrame();
        // The frame crossed the session: the receiver's copy holds the last byte of the first
        // plane.
        assertEquals(7, receiving.localRenderer.frameRenderer.frame.getBuffer().get(7));

        // The receiver's second zoom chip zooms the transmitter's camera.
        clickChip(screen.binding.deviceList, 1);
        // The controller's zoom value and the capturer's zoom must agree, and both must be above
        // 1.
        float zoom = transmitterModel.controller.zoomValue.getValue();
        assertTrue(zoom > 1f);
        assertEquals(zoom, transmitterModel.controller.cameraCapturer.zoom, 0f);

        // The receiver's torch switch lights the transmitter's torch.
        screen.binding.startRecordButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the transmitter, the torch being on shows as a flashlight value of 1 and a true flash
        // flag.
        assertEquals(1f, transmitterModel.controller.flashlightValue.getValue(), 0f);
        assertTrue(transmitterModel.controller.flashEnabled.getValue());

        // Closing both sessions before the test ends keeps the next test from seeing them.
        receiverModel.sessionController.closeSession();
        transmitterModel.controller.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Both phones turned (each activity made again): the camera and the received stream show in the new screens. */
    @Test
    public void bothScreensTurnedShowTheirPictureAgain() throws Exception {
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        // recreate() builds new activities, as turning the phone would, and the models held in the
        // fields carry over.
        transmitter = transmitterController.recreate().get();
        receiver = receiverController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The existing publisher view must now be a child of the new screen's container.
        assertSame(transmitterModel.controller.publisher.getView(), transmitter.binding.cameraView.getChildAt(0));
        ReceiverCameraFragment screen = (ReceiverCameraFragment) receiverScreen();
        assertSame(receiverModel.sessionController.localRenderer.view, screen.binding.cameraView.getChildAt(0));
        // The turn did not break the session itself.
        assertEquals(2, (int) receiverModel.sessionController.sessionState.getValue());
        receiverModel.sessionController.closeSession();
        transmitterModel.controller.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverScreenRecordsTheReceivedStream() throws Exception {
        // Robolectric's encoder passes each frame through; its muxer writes the samples to the file.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        ReceiverCameraFragment screen = (ReceiverCameraFragment) receiverScreen();

        // On this screen, exitButton starts recording, and recording state 2 follows.
        screen.binding.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) receiverModel.recordingState.getValue());
        // Three frames, so the recording has samples to write.
        for (int i = 0; i < 3; i++) {
            sendCameraFrame();
        }
        // A second press stops the recording; state 5 and a non-empty file follow.
        screen.binding.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, (int) receiverModel.recordingState.getValue());
        assertTrue(receiverModel.sessionController.recordingFile.length() > 0);
        receiverModel.sessionController.closeSession();
        transmitterModel.controller.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The receiver's view described as this, the one only. */
    private static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches content descriptions. Exactly one view must match, so a duplicated description
        // fails the test.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void receiverButtonsDoWhatTheyShow() throws Exception {
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        View root = ((ReceiverCameraFragment) receiverScreen()).binding.root;

        // Looked up by the description the user is shown, so the test follows what the button says
        // it does.
        ImageView record = (ImageView) described(root, app.getString(R.string.record));
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) receiverModel.recordingState.getValue());
        // While recording, the record button's image switches to the red circle.
        assertEquals(R.drawable.button_red_circle, shadowOf(record.getDrawable()).getCreatedFromResId());

        described(root, app.getString(R.string.night_vision)).performClick();
        assertTrue(receiverModel.videoMode.getValue());
        described(root, app.getString(R.string.sound)).performClick();
        assertTrue(receiverModel.audioMode.getValue());
        receiverModel.sessionController.closeSession();
        transmitterModel.controller.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void usedUpPairedTimeEndsTheReceiverScreen() throws Exception {
        // Two seconds of today's paired hour left.
        Calendar now = Calendar.getInstance();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Usage keys: the day as year × 1000 + day of year, the month as year × 100 + zero-based
        // Calendar month, and 3,600,000 − 2,000 = 3,598,000 ms used, two seconds short of an hour.
        prefs.edit().putInt("usage_day", now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR))
                .putInt("usage_month", now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH))
                .putLong("daily_usage_time", 3_600_000L - 2000L).commit();
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        assertEquals(2, (int) receiverModel.sessionController.sessionState.getValue());

        // Advancing the main looper's clock by three seconds passes the two seconds that were
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With the time used up, the state reads 1, the receiver is closing, and the stored usage
        // reaches a full hour.
        assertEquals(1, (int) receiverModel.sessionController.sessionState.getValue());
        assertTrue(receiver.isFinishing());
        assertTrue(prefs.getLong("daily_usage_time", 0L) >= 3_600_000L);
    }

    @Test
    public void transmitterControlsActOnItsSoundCameraAndZoom() throws Exception {
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        SessionController sending = transmitterModel.controller;

        // tertiaryButton mutes the microphone, so both the publisher and the model show audio off.
        transmitter.binding.tertiaryButton.performClick();
        assertFalse(sending.publisher.getPublishAudio());
        assertFalse(transmitterModel.audioEnabled.getValue());
        transmitter.binding.senaryButton.performClick();
        // senaryButton switches to camera index 1, the front camera added in setup.
        assertEquals(1, sending.cameraCapturer.cameraIndex);

        // The transmitter's third zoom chip zooms its own camera and tells the receiver.
        clickChip(transmitter.binding.itemList, 2);
        assertEquals(3f, sending.cameraCapturer.zoom, 0f);
        // The receiver's zoom value follows, so the third chip gives 3 on both sides.
        assertEquals(3f, receiverModel.sessionController.zoomValue.getValue(), 0f);
        receiverModel.sessionController.closeSession();
        sending.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverFiltersAndSoundEffectsTakeTheSliders() throws Exception {
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        ReceiverCameraFragment screen = (ReceiverCameraFragment) receiverScreen();

        // The night-vision panel, its green filter, its slider.
        screen.binding.flashButton.performClick();
        // speakerButton selects the green filter, and the model reads its mode as 2.
        screen.binding.speakerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiverModel.videoMode.getValue());
        assertEquals(2, (int) receiverModel.filterMode.getValue());
        // The slider's listener is called directly, and its value reaches the renderer's green
        // intensity unchanged.
        screen.binding.zoomSeekBar.progressListener.onProgressChanged(0.6f);
        assertEquals(0.6f, receiverModel.sessionController.localRenderer.frameRenderer.greenIntensity, 0f);

        // The sound panel, its compression effect, its slider.
        screen.binding.switchCameraButton.performClick();
        // torchButton selects the compression effect, which the model reads as effect mode 3.
        screen.binding.torchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(receiverModel.videoMode.getValue());
        assertEquals(3, (int) receiverModel.effectMode.getValue());
        // Half the slider is expected to give compression level 2.
        screen.binding.brightnessSeekBar.progressListener.onProgressChanged(0.5f);
        assertEquals(2, (int) receiverModel.compressionLevel.getValue());
        receiverModel.sessionController.closeSession();
        transmitterModel.controller.closeSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverSoundPanelActsOnWhatIsHeard() throws Exception {
        // The transmitter's microphone hears a square wave; the receiver's speaker reports its stereo peaks.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // A square wave: 10 samples at +4000, then 10 at −4000, repeating every 20
                // samples.
                for (int i = 0; i < sizeInShorts; i++) audioData[offsetInShorts + i] = (short) ((i / 10) % 2 == 0 ? 4000 : -4000);
                return sizeInShorts;
            }
        });
        // Both stay at −1 until the speaker first writes, so await(left > 0) waits for real sound.
        AtomicInteger left = new AtomicInteger(-1);
        AtomicInteger right = new AtomicInteger(-1);
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (AudioTrack track, byte[] data, android.media.AudioFormat format) -> {
            // The written data is 16-bit little-endian stereo: 4 bytes per frame, the left sample
            // first and then the right.
            ByteBuffer frames = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            int l = 0;
            int r = 0;
            // Keeps each channel's peak magnitude from the latest write only, and skips any
            // trailing part-frame of under 4 bytes.
            while (frames.remaining() >= 4) {
                l = Math.max(l, Math.abs(frames.getShort()));
                r = Math.max(r, Math.abs(frames.getShort()));
            }
            left.set(l);
            right.set(r);
        };
        ShadowAudioTrack.addAudioDataListener(speaker);
        try {
            openTransmitter();
            openReceiver(CameraRoomCode.code());
            ReceiverCameraFragment screen = (ReceiverCameraFragment) receiverScreen();
            await(() -> left.get() > 0);
            // The peak before any effect is applied, used as the baseline for "louder".
            int plain = left.get();

            // The sound panel, its boost, the slider at the top: what is heard is louder.
            screen.binding.switchCameraButton.performClick();
            // pauseButton selects the boost, and the slider then goes to its top value, 1.
            screen.binding.pauseButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            screen.binding.brightnessSeekBar.progressListener.onProgressChanged(1f);
            assertTrue(await(() -> left.get() > plain));

            // Its balance all to the left: the right channel is silent.
            screen.binding.captureButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            screen.binding.brightnessSeekBar.progressListener.onProgressChanged(0f);
            assertTrue(await(() -> right.get() == 0));
            // The boost chosen earlier is expected to stay on, so the left peak still beats the
            // baseline.
            assertTrue(await(() -> left.get() > plain));
        } finally {
            // The shadow audio state is static, so the listener and the source are removed even
            // when an assertion fails.
            ShadowAudioTrack.removeAudioDataListener(speaker);
            ShadowAudioRecord.clearSource();
            receiverModel.sessionController.closeSession();
            transmitterModel.controller.closeSession();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void exitDialogsSaveTheRecordingAndEndBothScreens() throws Exception {
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        openTransmitter();
        openReceiver(CameraRoomCode.code());
        ReceiverCameraFragment screen = (ReceiverCameraFragment) receiverScreen();
        screen.binding.exitButton.performClick();
        sendCameraFrame();

        // Leaving while recording saves the recording, then leaves.
        receiver.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the exit dialog saves the recording (state 5), finishes the activity and
        // drops the session.
        confirmLatestDialog();
        assertEquals(5, (int) receiverModel.recordingState.getValue());
        assertTrue(receiver.isFinishing());
        assertNull(receiverModel.sessionController.session);

        // The transmitter is told the receiver left; its own exit ends its session.
        assertEquals(4, (int) transmitterModel.controller.sessionState.getValue());
        // The transmitter's back press brings up its own dialog, which is confirmed the same way.
        transmitter.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        confirmLatestDialog();
        assertTrue(transmitter.isFinishing());
        assertNull(transmitterModel.controller.session);
    }
}
