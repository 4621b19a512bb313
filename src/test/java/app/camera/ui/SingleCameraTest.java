/*
 * Runs SingleCameraActivity in Robolectric with two shadowed cameras and two plugged-in mic
 * inputs, then drives its CameraFragment through button clicks and seek-bar listeners. The tests
 * check that each control reaches its target: the GL renderer, the capturer, the hearing-aid view
 * model, SharedPreferences or the device manager. Video recording runs on pass-through shadow
 * encoders, with a shadow mic and a hand-fed video frame, and the mp4 written to the videos folder
 * is checked. Work done off the main thread is waited for by polling and idling the main looper,
 * because the renderer, encoders and engine run on their own threads.
 */
package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;


import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.camera.mode.single.SingleCameraActivity;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.preference.PreferenceManager;
import android.media.MediaFormat;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.jobs.MediaFolders;

import com.milelia.security.data.video.encoder.MediaEncoder;
import com.milelia.security.data.video.encoder.MediaVideoEncoder;
import com.milelia.security.data.video.encoder.WebRtcMediaVideoEncoder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import androidx.lifecycle.ViewModelProvider;

import com.milelia.security.viewmodels.CameraHearingAidViewModel;
import com.milelia.security.viewmodels.MicsViewModel;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The single-phone camera screen: filters, torch, zoom, front/back reach the camera; microphone and sound picks; a video is recorded. */
@RunWith(RobolectricTestRunner.class)
public class SingleCameraTest {
    /**
     * Kept as a field so a test can move the activity through pause, stop and destroy itself.
     */
    private ActivityController<SingleCameraActivity> controller;
    private SingleCameraActivity activity;
    /**
     * The fragment in fragment_container_view, whose binding is the way every test reaches the
     * screen's controls.
     */
    private CameraFragment fragment;

    @Before
    public void openTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // Camera "0" faces back and camera "1" faces front, so the switch test can tell them apart
        // by index parity.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", back);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("1", front);
        // Plugged in after App's start made the device manager, which hears of them.
        shadowOf(context.getSystemService(AudioManager.class)).addInputDevice(input(AudioDeviceInfo.TYPE_BUILTIN_MIC, 7), true);
        shadowOf(context.getSystemService(AudioManager.class)).addInputDevice(input(AudioDeviceInfo.TYPE_USB_HEADSET, 9), true);
        // Only create runs before the view model setup below, so the screen's view model exists
        // before start and resume use it.
        controller = Robolectric.buildActivity(SingleCameraActivity.class).create();
        activity = controller.get();
        // The screen's view model made with this test's application (the default factory keeps the first test's).
        new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()))
                .get(SingleCameraViewModel.class);
        // visible attaches the window, so the views can take clicks and lay themselves out.
        controller.start().resume().visible();
        fragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(com.milelia.security.R.id.fragment_container_view);
        // Idles the main looper, so work posted during start-up finishes before any test begins.
        idle();
    }

    /** An input device; Robolectric's builder gives every device id 0, no role (1 is a source) and an output type. */
    private static AudioDeviceInfo input(int type, int id) {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        Object port = ReflectionHelpers.getField(info, "mPort");
        // Role 1 makes the manager list the device as an input.
        ReflectionHelpers.setField(port, "mRole", 1);
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", id);
        if (type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            // The platform's built-in mic input type.
            ReflectionHelpers.setField(port, "mType", 0x80000004);
        }
        return info;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after each click, because the handlers post their UI and view model updates to the
     * main looper.
     */
    private void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen ended by the system, not by its close button: its sound view model takes its device listeners away. */
    @Test
    public void theEndedScreenLeavesNoDeviceListenerBehind() {
        CameraHearingAidViewModel hearing = fragment.hearingAidViewModel;
        // The activity is destroyed through the lifecycle and not through the close button, which
        // tests the cleanup path that the system triggers.
        controller.pause().stop().destroy();

        // The input callback is looked for among selectionListeners and the output callback among
        // inputListeners, matching the lists each one is registered on.
        assertFalse(hearing.deviceManager.selectionListeners.contains(hearing.inputDeviceCallback));
        assertFalse(hearing.deviceManager.inputListeners.contains(hearing.outputDeviceCallback));
    }

    @Test
    public void theGreenFilterAndItsIntensityReachTheRenderer() throws Exception {
        // button1 and then button7 open the filter bar and pick the green filter, which shows the
        // night-vision seek bar.
        click(fragment.binding.button1);
        click(fragment.binding.button7);
        assertEquals(View.VISIBLE, fragment.binding.layoutNightVisionSeekbar.getVisibility());
        // The listener is called directly, because moving the bar by touch is not needed to test
        // what a progress of 0.6 does.
        fragment.binding.seekBar0.progressListener.onProgressChanged(0.6f);
        CameraGLView camera = fragment.binding.glView;
        // The renderer takes the value on its own thread, so this polls up to 100 times, 20 ms
        // apart, idling the main looper each time.
        for (int i = 0; i < 100 && camera.renderer.greenIntensity != 0.6f; i++) {
            Thread.sleep(20);
            idle();
        }
        // Filter mode 2 is the value the green filter button sets.
        assertEquals(2, (int) fragment.cameraViewModel.filterMode.flow.getValue());
        assertEquals(0.6f, camera.renderer.greenIntensity, 0.0f);
    }

    @Test
    public void theTorchButtonsAndTheZoomChipsReachTheCamera() {
        CameraGLView camera = fragment.binding.glView;
        click(fragment.binding.button1);
        click(fragment.binding.button6);
        // button13 turns the torch on and button14 turns it off; the flag is read from the
        // capturer after each one.
        click(fragment.binding.button13);
        assertTrue(camera.capturer.torch);
        click(fragment.binding.button14);
        assertFalse(camera.capturer.torch);

        click(fragment.binding.button4);
        RecyclerView zoom = fragment.binding.recyclerView0;
        // The RecyclerView makes no view holders until it is measured and laid out, and without
        // them the zoom chip cannot be clicked.
        zoom.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 1000, 200);
        // The chip at adapter position 3 sets a zoom of 4.0.
        click(zoom.findViewHolderForAdapterPosition(3).itemView);
        // The zoom is applied on the capturer's handler thread when one exists, so its looper is
        // idled before the value is read.
        if (camera.capturer.handlerThread != null) shadowOf(camera.capturer.handlerThread.getLooper()).idle();
        assertEquals(4.0f, camera.capturer.zoom, 0.0f);
    }

    /** The shadow's encoders hand each input on as output; the microphone gives a block every 5 ms. */
    private static void encodersAndMicrophone() {
        MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build());
        // Both codecs copy each input buffer straight to output, so the bytes of a frame fed in
        // appear unchanged in the muxed file.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each mic sample is 0x0707, filling the audio track with a known pattern.
                Arrays.fill(data, offset, offset + size, (short) 0x0707);
                LockSupport.parkNanos(5_000_000L);
                return size;
            }
        });
    }

    private void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // Polls up to 250 times, 20 ms apart, about 5 seconds, idling the main looper each time.
        // The final assertion fails if the condition never turned true.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** No GPU here: the test puts the drawn frame into the encoder that the renderer was given, and notifies as FrameRenderer does. */
    private void drawFrame(byte[] frame) throws Exception {
        CameraGLView camera = fragment.binding.glView;
        // The encoder callback is set only after recording has started, so it is waited for before
        // the encoder is read through it.
        waitFor(() -> camera.renderer.recorder.encoderCallback != null);
        MediaVideoEncoder encoder = (MediaVideoEncoder) camera.renderer.recorder.encoderCallback.target;
        // The MediaCodec is a private field of MediaEncoder, so it is read by reflection to queue
        // input into it directly.
        java.lang.reflect.Field field = MediaEncoder.class.getDeclaredField("mMediaCodec");
        field.setAccessible(true);
        MediaCodec codec = (MediaCodec) field.get(encoder);
        // Waits up to 100 ms for a free input buffer; the frame is then queued at time 0 with no
        // flags.
        int index = codec.dequeueInputBuffer(100_000);
        codec.getInputBuffer(index).put(frame);
        codec.queueInputBuffer(index, 0, frame.length, 0, 0);
        // Tells the encoder that a frame is waiting, as the renderer would after drawing. The
        // sleep gives the encoder thread time to drain the frame.
        WebRtcMediaVideoEncoder.notifyFrameAvailable(encoder);
        Thread.sleep(100);
    }

    /** A videos folder that can't be made: the record button stays usable and the reason is logged. */
    @Test
    public void aRecordingThatCannotStartLeavesTheButtonAndLogsWhy() throws Exception {
        File videos = MediaFolders.videos(activity);
        // Making the parent folder and then a plain file at the videos path means the videos
        // folder itself cannot be created.
        videos.getParentFile().mkdirs();
        assertTrue(videos.createNewFile());

        click(fragment.binding.button15);

        assertTrue(fragment.binding.btnRecord.isEnabled());
        // The first log line under this tag must give the reason the folder could not be created.
        assertTrue(ShadowLog.getLogsForTag("ControlClickHandler").get(0).msg.contains("Cannot create"));
    }

    @Test
    public void theRecordButtonRecordsAnMp4FileIntoTheVideosFolder() throws Exception {
        encodersAndMicrophone();
        click(fragment.binding.button15);
        // Recording state 1 means recording has started; the button stays enabled so it can stop
        // recording.
        assertEquals(1, (int) fragment.cameraViewModel.recordingState.flow.getValue());
        assertTrue(fragment.binding.btnRecord.isEnabled());
        // Moving the main-looper clock on by 2 seconds drives the elapsed-time label to "00:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", fragment.binding.tvStatus.getText().toString());
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8};
        drawFrame(frame);

        click(fragment.binding.button15);
        // State 2 means the recording has stopped and the file has been written.
        waitFor(() -> fragment.cameraViewModel.recordingState.flow.getValue() == 2);

        File[] videos = MediaFolders.videos(activity).listFiles();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().endsWith(".mp4"));
        byte[] written = Files.readAllBytes(videos[0].toPath());
        // The file is longer than the frame because the mp4 container and the audio track are
        // written around it.
        assertTrue(written.length > frame.length);
        // ISO-8859-1 turns each byte into exactly one char, so a String search finds the raw frame
        // bytes inside the file.
        assertTrue(new String(written, StandardCharsets.ISO_8859_1).contains(new String(frame, StandardCharsets.ISO_8859_1)));
        assertTrue(fragment.binding.btnRecord.isEnabled());
    }

    @Test
    public void backDuringARecordingStopsItAndLeavesOnceTheFileIsSaved() throws Exception {
        encodersAndMicrophone();
        click(fragment.binding.button15);
        drawFrame(new byte[] {1, 2, 3});

        // Pressing back during a recording stops the recording, and the screen finishes only after
        // the file is saved, as the two checks below show.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        waitFor(() -> activity.isFinishing());
        assertEquals(2, (int) fragment.cameraViewModel.recordingState.flow.getValue());
        assertEquals(1, MediaFolders.videos(activity).listFiles().length);
    }

    @Test
    public void theSwitchTurnsToTheFrontCamera() {
        CameraGLView camera = fragment.binding.glView;
        // button4 shows the control panel that holds the camera switch.
        click(fragment.binding.button4);
        fragment.binding.cameraSwitch.setChecked(true);
        idle();
        // Odd indexes are front-facing, following the order the cameras were added, so the check
        // uses parity and not the exact index.
        assertEquals(1, camera.capturer.cameraIndex % 2);
        fragment.binding.cameraSwitch.setChecked(false);
        idle();
        assertEquals(0, camera.capturer.cameraIndex % 2);
    }

    @Test
    public void theMicrophonePickerListsTheInputsAndAPickSelectsOne() throws Exception {
        click(fragment.binding.button4);
        // button2 opens the microphone list.
        click(fragment.binding.button2);
        assertEquals(View.VISIBLE, fragment.binding.layoutAllMics.getVisibility());
        RecyclerView mics = fragment.binding.recyclerView1;
        // The list is filled from the device manager off the click path, so this waits until both
        // plugged-in inputs appear.
        waitFor(() -> mics.getAdapter().getItemCount() == 2);
        mics.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        mics.layout(0, 0, 1000, 1000);
        // Position 1 is the USB input with id 9, which is what the next assertions expect.
        click(mics.findViewHolderForAdapterPosition(1).itemView);

        // This ViewModelProvider is scoped to the fragment, so it returns the fragment's existing
        // MicsViewModel and does not make a new one.
        MicsViewModel micsViewModel = new ViewModelProvider(fragment).get(MicsViewModel.class);
        assertEquals(9, micsViewModel.deviceManager.currentInput.id);
        assertEquals(micsViewModel.deviceManager.currentInput.name, fragment.binding.titleText.getText().toString());
        // button16 closes the list again.
        click(fragment.binding.button16);
        assertEquals(View.GONE, fragment.binding.layoutAllMics.getVisibility());
    }

    @Test
    public void theDenoiserLevelSetOnTheSoundBarIsKeptForTheHearingAid() {
        click(fragment.binding.button3);
        // button3 and then button10 open the sound bar on its denoiser setting.
        click(fragment.binding.button10);
        assertEquals(View.VISIBLE, fragment.binding.layoutSoundSeekbar.getVisibility());
        fragment.binding.seekBar1.progressListener.onProgressChanged(0.25f);
        idle();
        // A progress of 0.25 maps to denoiser level 1. The default of 3 in getInt shows the 1 was
        // written.
        assertEquals(1, (int) fragment.hearingAidViewModel.denoiser.getValue());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SP Denoiser Value", 3));
    }

    @Test
    public void theBoostSetOnTheSoundBarIsSavedAndReachesTheEngine() throws Exception {
        click(fragment.binding.button3);
        // button8 switches the same sound bar to output gain.
        click(fragment.binding.button8);
        fragment.binding.seekBar1.progressListener.onProgressChanged(0.5f);
        idle();
        // For gain, the bar's 0.5 is stored as is, unlike the denoiser level above.
        assertEquals(0.5f, PreferenceManager.getDefaultSharedPreferences(activity).getFloat("SP Output Gain", 0f), 0f);
        // The engine options are updated asynchronously, so they are polled and not asserted
        // straight away.
        waitFor(() -> fragment.hearingAidViewModel.mediaManager.getPetralexOptions().getOutputGain() == 0.5);
    }

    @Test
    public void whenTheVideosFolderCannotBeMadeTheRecordButtonStaysUsableAndNothingRecords() throws Exception {
        // A file where the folder should be.
        assertTrue(MediaFolders.videos(activity).createNewFile());
        click(fragment.binding.button15);
        // State 0 means recording never started.
        assertEquals(0, (int) fragment.cameraViewModel.recordingState.flow.getValue());
        assertTrue(fragment.binding.btnRecord.isEnabled());
    }
}
