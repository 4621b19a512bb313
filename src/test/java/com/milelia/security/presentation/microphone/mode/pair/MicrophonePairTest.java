/*
 * Runs a full two-phone sound pairing inside one Robolectric process against a local RoomServer,
 * with the microphone, the AAC encoder and the speaker replaced by shadows. Setup starts the
 * transmitter and waits for its state to settle. It then opens the receiver, types the
 * transmitter's room code and joins, and waits for the receiver's session state. Tests then drive
 * buttons on either side and poll shared atomics and LiveData through waitFor, which idles the
 * main looper between sleeps. Teardown closes both sessions before stopping the server.
 */
package com.milelia.security.presentation.microphone.mode.pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import app.media.MediaItem;
import app.recorder.jobs.AudioMediaEmitter;
import app.session.SessionController;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment;
import com.milelia.security.viewmodels.MediaViewModel;
import com.milelia.security.viewmodels.ReceiverMicViewModel;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import roomserver.RoomServer;
import util.MicRoomCode;

/**
 * Two phones paired for sound: TransmitterMicrophoneActivity publishes its microphone into its
 * room's session, ReceiverMicrophoneFragment joins with the room's code, plays what it receives
 * through its effects and records it.
 */
@RunWith(RobolectricTestRunner.class)
public class MicrophonePairTest {
    /**
     * Amplitude of the fake microphone's square wave. Every peak check compares against it, and
     * the boost test derives its expected value from it.
     */
    private static final short TONE = 4000;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The receiver's speaker: the last stereo block played, as [left peak, right peak]. */
    private final AtomicInteger leftPeak = new AtomicInteger(-1);
    /**
     * Both peaks start at -1, a value the listener never writes because absolute values are at
     * least 0, so a wait can tell that no block has been played yet.
     */
    private final AtomicInteger rightPeak = new AtomicInteger(-1);
    /**
     * Counts bytes passed through the fake AAC encoder. Tests wait for it to rise above 0 so that
     * a record is known to hold audio before it is stopped.
     */
    private final AtomicLong encodedBytes = new AtomicLong();
    /**
     * Called for every block the receiver writes to an AudioTrack. It treats the block as
     * interleaved 16-bit little-endian stereo, 4 bytes per frame, and keeps only the latest
     * block's peaks.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (AudioTrack track, byte[] data, android.media.AudioFormat format) -> {
        ByteBuffer frames = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int left = 0;
        int right = 0;
        // A trailing fragment shorter than one frame is ignored. For a full square-wave block,
        // both channels give 4000 unless balance silences one of them.
        while (frames.remaining() >= 4) {
            left = Math.max(left, Math.abs(frames.getShort()));
            right = Math.max(right, Math.abs(frames.getShort()));
        }
        leftPeak.set(left);
        rightPeak.set(right);
    };
    private RoomServer server;
    private ActivityController<TransmitterMicrophoneActivity> transmitterController;
    private TransmitterMicrophoneActivity transmitter;
    private TransmitterMicViewModel transmitterModel;
    private ActivityController<ReceiverMicrophoneActivity> receiverController;
    private ReceiverMicrophoneActivity receiverActivity;
    private ReceiverMicrophoneFragment receiver;
    private ReceiverMicViewModel receiverModel;

    @Before
    public void pair() throws Exception {
        // Port 0 lets the system pick a free port, and server.port() reports the one chosen.
        server = RoomServer.start(0);
        // Points the app at the local server. commit() writes the value synchronously, so it is in
        // place before either activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("room_server_url", "http://localhost:" + server.port() + "/").commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The transmitter's microphone hears a square wave.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // The sign flips every 10 samples (i/10 is even for 0–9, odd for 10–19), which
                // gives a 20-sample period whose absolute value is always TONE.
                for (int i = 0; i < sizeInShorts; i++) audioData[offsetInShorts + i] = (short) ((i / 10) % 2 == 0 ? TONE : -TONE);
                return sizeInShorts;
            }
        });
        ShadowAudioTrack.addAudioDataListener(speaker);
        // The phone's AAC encoder: listed, and handing each input on as its output.
        MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build());
        // Each CodecConfig output is a byte-for-byte copy of its input, so later records hold the
        // raw 16-bit microphone samples and peak() can read them back.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> {
            encodedBytes.addAndGet(in.remaining());
            out.put(in);
        }));

        // Both sides opened as the pairing chooser opens them for sound
        transmitterController = Robolectric.buildActivity(TransmitterMicrophoneActivity.class,
                new Intent(app, TransmitterMicrophoneActivity.class).putExtra("isAudioOnlyArg", true)).setup();
        transmitter = transmitterController.get();
        transmitterModel = transmitter.transmitterViewModel;
        // The receiver is opened only after the transmitter's state reaches 3, so the room it
        // joins exists on the server.
        waitFor(() -> transmitterModel.getFState().getValue() == 3);

        Intent intent = new Intent(app, ReceiverMicrophoneActivity.class).putExtra("isAudioOnlyArg", true);
        receiverController = Robolectric.buildActivity(ReceiverMicrophoneActivity.class, intent).setup();
        receiverActivity = receiverController.get();
        NavHostFragment host = (NavHostFragment) receiverActivity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The transmitter's room code typed in and joined
        PrepareReceiverFragment prepare = (PrepareReceiverFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Each of the eight code fields takes one character of the code saved by MicRoomCode, in
        // order.
        for (int i = 0; i < 8; i++) prepare.codeFields.get(i).setText(String.valueOf(MicRoomCode.load().charAt(i)));
        // The header click submits the code. After idling, the navigation has replaced
        // PrepareReceiverFragment with ReceiverMicrophoneFragment.
        prepare.binding.headerContainer.headerLayout.performClick();
        idle();
        receiver = (ReceiverMicrophoneFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        receiverModel = receiver.receiverViewModel;
        waitFor(() -> ((SessionController) receiverModel.tokBoxManager).sessionState.getValue() == 2);
    }

    @After
    public void unpair() {
        ShadowAudioTrack.removeAudioDataListener(speaker);
        ShadowAudioRecord.clearSource();
        // receiverModel is checked for null because setup can fail before it is assigned. Both
        // sessions are closed and the looper idled while the server is still running.
        for (SessionController controller : new SessionController[] {(SessionController) transmitterModel.tokBoxManager,
                receiverModel == null ? null : (SessionController) receiverModel.tokBoxManager}) {
            if (controller != null) controller.closeSession();
        }
        idle();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 300 times at 20 ms, about 6 seconds. Each round idles the main looper so
        // results posted from network or coroutine threads are delivered.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The condition is read once more after the loop, so a timeout fails the test here instead
        // of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private static void confirmLeave() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The leave dialog must offer a negative choice as well as the positive one clicked next,
        // which confirms leaving.
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theTransmittersSoundIsPlayedOnTheReceiverThroughItsBalance() throws Exception {
        assertEquals(2, (int) transmitterModel.getFState().getValue());
        // Sound is present on both channels before any effect is touched, so a later silent right
        // channel can only come from the balance.
        waitFor(() -> leftPeak.get() == TONE && rightPeak.get() == TONE);

        // Balance all to the left: the right channel goes quiet.
        receiver.binding.muteButton.performClick();
        idle();
        // The mute-button click switches the receiver's effect mode to 2, after which the slider
        // drives the balance.
        assertEquals(2, (int) receiverModel.effectMode.getValue());
        // Slider progress 0 maps to balance -1.0, fully left. The speaker check then expects the
        // left peak at 4000 and the right at 0.
        receiver.binding.seekBar.progressListener.onProgressChanged(0f);
        idle();
        assertEquals(-1.0, receiverModel.balanceLevel.getValue(), 0.0);
        waitFor(() -> leftPeak.get() == TONE && rightPeak.get() == 0);
    }

    @Test
    public void theReceivedSoundIsRecordedToARecordTheGalleryLists() throws Exception {
        receiver.binding.btnStartRecording.performClick();
        waitFor(() -> receiverModel.recorder.state.getValue() == 2);
        // Waiting on encodedBytes as well as the state ensures audio is actually flowing into the
        // recording before the clock is checked.
        waitFor(() -> encodedBytes.get() > 0);
        // The clock shows the recording's length every 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // 1000 ms of looper time with a 200 ms tick; the bound of 800 allows one tick of slack.
        assertTrue(receiverModel.recorder.duration.getValue() >= 800);

        receiver.binding.playIcon.performClick();
        waitFor(() -> receiverModel.recorder.state.getValue() == 3);
        long pausedAt = receiverModel.recorder.duration.getValue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After the pause click, 400 ms of looper time pass without changing the duration.
        assertEquals(pausedAt, (long) receiverModel.recorder.duration.getValue());
        receiver.binding.playIcon.performClick();
        waitFor(() -> receiverModel.recorder.state.getValue() == 4);

        // Saved: no error, the clock back at 0.
        receiver.binding.zoomButton.performClick();
        waitFor(() -> receiverModel.recorder.state.getValue() == 5);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0L, (long) receiverModel.recorder.duration.getValue());
        File file = receiverModel.recorder.file;
        assertTrue(file.length() > 0);

        MediaViewModel gallery = new MediaViewModel(app);
        // Runs the gallery's audio scan to completion on this thread, so getRecords() is filled
        // when read just below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AudioMediaEmitter(gallery, null));
        List<MediaItem> listed = gallery.getRecords().getValue();
        // Exactly one record is listed, and it is the file just saved by the receiver.
        assertEquals(1, listed.size());
        assertEquals(file.getAbsolutePath(), listed.get(0).path());
        assertFalse(receiverActivity.isFinishing());
    }

    /** Both phones turned (each activity made again): the transmitter keeps its publisher, the receiver its room and session. */
    @Test
    public void bothSidesTurnedKeepTheirSession() throws Exception {
        Object publisher = ((SessionController) transmitterModel.tokBoxManager).publisher;
        transmitterController.recreate();
        receiverController.recreate();
        idle();
        // Reset after both recreations, so the wait below passes only on sound played after the
        // devices were turned.
        leftPeak.set(-1);

        // The same publisher object, read through the model held from before the recreation, shows
        // the transmitter did not publish anew.
        assertSame(publisher, ((SessionController) transmitterModel.tokBoxManager).publisher);
        NavHostFragment host = (NavHostFragment) receiverController.get().getSupportFragmentManager().findFragmentById(R.id.nav_host);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ReceiverMicrophoneFragment);
        assertEquals(2, (int) ((SessionController) receiverModel.tokBoxManager).sessionState.getValue());
        // Only the left peak is checked, since balance is left untouched here.
        waitFor(() -> leftPeak.get() == TONE);
    }

    @Test
    public void theReceiverLeavesWithoutARecording() throws Exception {
        receiver.binding.backButton.performClick();
        idle();
        confirmLeave();
        assertTrue(receiverActivity.isFinishing());
        // The receiver leaving is seen on the transmitter as its state moving to 4.
        waitFor(() -> transmitterModel.getFState().getValue() == 4);
    }

    @Test
    public void theReceiverLeavingDuringARecordingSavesIt() throws Exception {
        receiver.binding.btnStartRecording.performClick();
        waitFor(() -> receiverModel.recorder.state.getValue() == 2 && encodedBytes.get() > 0);

        // The system back press goes through the same confirmation dialog as the back button.
        receiverActivity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        confirmLeave();
        assertTrue(receiverActivity.isFinishing());
        // The recording is saved after the activity starts finishing, so this waits for its state
        // to reach 5 and then checks the file holds data.
        waitFor(() -> receiverModel.recorder.state.getValue() == 5);
        assertTrue(receiverModel.recorder.file.length() > 0);
    }

    /** The loudest sample of a record (Robolectric's muxer writes the encoder's output, here its 16-bit input, as it is). */
    private static int peak(File record) throws Exception {
        ByteBuffer samples = ByteBuffer.wrap(Files.readAllBytes(record.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int peak = 0;
        while (samples.remaining() >= 2) peak = Math.max(peak, Math.abs(samples.getShort()));
        return peak;
    }

    /** Records on the transmitter by its buttons: record, pause, resume, stop. */
    private File recordOnTheTransmitter() throws Exception {
        transmitter.binding.callLayout.performClick();
        waitFor(() -> transmitterModel.recorder.state.getValue() == 2 && encodedBytes.get() > 0);
        // The same button pauses and then resumes. Each click is checked by waiting for the next
        // recorder state before the following one.
        transmitter.binding.closeIcon.performClick();
        waitFor(() -> transmitterModel.recorder.state.getValue() == 3);
        transmitter.binding.closeIcon.performClick();
        waitFor(() -> transmitterModel.recorder.state.getValue() == 4);
        transmitter.binding.moreIcon.performClick();
        waitFor(() -> transmitterModel.recorder.state.getValue() == 5);
        return transmitterModel.recorder.file;
    }

    @Test
    public void theTransmittersRecordHoldsItsMicrophoneAndTheGalleryListsIt() throws Exception {
        File file = recordOnTheTransmitter();
        assertEquals(TONE, peak(file));

        MediaViewModel gallery = new MediaViewModel(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AudioMediaEmitter(gallery, null));
        assertEquals(file.getAbsolutePath(), gallery.getRecords().getValue().get(0).path());
    }

    @Test
    public void theTransmittersBoostChosenBeforeRecordingIsInItsRecord() throws Exception {
        // The effects panel, its boost, the slider at the top: +1 dB.
        transmitter.binding.speakerIcon.performClick();
        transmitter.binding.layoutAudioPlayerRecording.performClick();
        idle();
        // Progress 1 is the slider's top, +1 dB. The expected peak is round(4000 × 10^(1/20)) =
        // round(4488.07) = 4488.
        transmitter.binding.volumeSeekBar.progressListener.onProgressChanged(1f);
        assertEquals(Math.round(TONE * (float) Math.pow(10.0, 1 / 20.0)), peak(recordOnTheTransmitter()));
    }

    @Test
    public void theTransmitterLeavesWithoutARecording() throws Exception {
        transmitter.binding.micIcon.performClick();
        idle();
        confirmLeave();
        assertTrue(transmitter.isFinishing());
        // The transmitter leaving is seen on the receiver as its session state moving to 4.
        waitFor(() -> ((SessionController) receiverModel.tokBoxManager).sessionState.getValue() == 4);
    }

    @Test
    public void theTransmitterLeavingDuringARecordingStopsItFirst() throws Exception {
        transmitter.binding.callLayout.performClick();
        waitFor(() -> transmitterModel.recorder.state.getValue() == 2);

        transmitter.binding.micIcon.performClick();
        idle();
        confirmLeave();
        waitFor(() -> transmitter.isFinishing());
        // Leaving while recording ends with the recorder in state 5, the same state a stop
        // reaches.
        assertEquals(5, (int) transmitterModel.recorder.state.getValue());
    }
}
