/*
 * Drives the secret camera from the main screen's intro page through to files in
 * MediaFolders.secrets. Setup registers one back camera in the shadow CameraManager. Each test
 * then opens the intro, clicks its button and builds SecretCameraActivity from the intent that
 * click started, so the extras are as the app sets them. Photo mode is fed one synthetic frame and
 * timed by advancing the main looper. Video mode pushes a marker frame straight into the encoder's
 * MediaCodec, because there is no GPU, then tears the activity down and searches the saved file
 * for it.
 */
package com.milelia.security.presentation.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.permission.PermissionCallback;
import app.camera.coroutines.TransmitterItemCollector;
import app.recorder.jobs.MediaFolders;

import com.milelia.security.R;
import com.milelia.security.data.video.encoder.MediaEncoder;
import com.milelia.security.data.video.encoder.WebRtcMediaVideoEncoder;
import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.main.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;

/** The secret camera, started from its intro page: photos and a video saved to the secrets folder. */
@RunWith(RobolectricTestRunner.class)
public class SecretCameraTest {

    @Before
    public void aBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A single back-facing camera with no sensor rotation, registered as id 0 below, is all
        // the activity finds.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", back);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The main screen's secret tab (its video variant, which no button opens, by its argument) and
     * the intro page's button, as the user taps it; the secret camera as it is started.
     */
    private ActivityController<SecretCameraActivity> startFromTheIntro(boolean isPhoto) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (isPhoto) {
            // Photo mode is reached the normal way, through the bottom navigation.
            main.binding.bottomNavigation.setSelectedItemId(R.id.more);
        } else {
            Bundle args = new Bundle();
            args.putBoolean("isPhoto", false);
            // The video variant has no button, so it is reached by navigating to the same
            // destination with isPhoto set to false.
            host.getNavController().navigate(R.id.more, args);
        }
        shadowOf(Looper.getMainLooper()).idle();
        PrepareSecretCameraFragment intro = (PrepareSecretCameraFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((View) ((TransmitterItemCollector) intro.binding.buttonBinding).rootLayout).performClick();
        // The click only records a started intent, and that intent is then used to build the
        // activity, so its extras reach SecretCameraActivity unchanged.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretCameraActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SecretCameraActivity.class, started).setup();
    }

    /** A 4x2 grey picture from the camera, as its image reader hands it on. */
    private static void cameraFrame(CameraGLView camera) {
        // Y has one byte per pixel, 4×2 = 8. Value 128 everywhere, with neutral chroma, gives a
        // uniform grey.
        ByteBuffer y = ByteBuffer.wrap(new byte[] {(byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128, (byte) 128});
        // U and V each hold one byte per 2×2 block, so 4×2 pixels need 2 bytes per plane.
        ByteBuffer u = ByteBuffer.wrap(new byte[] {(byte) 128, (byte) 128});
        ByteBuffer v = ByteBuffer.wrap(new byte[] {(byte) 128, (byte) 128});
        camera.capturer.provideBufferFramePlanar(y, u, v, 1, 4, 1, 2, 1, 2, 4, 2, 0, false);
    }

    @Test
    public void photoModeSavesAPhotoAndThenOneEveryAutoPhotoInterval() {
        // Auto-photo interval index 1: every 5 seconds.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("sp_auto_photo", 1).commit();
        SecretCameraActivity activity = startFromTheIntro(true).get();
        cameraFrame(activity.cameraView);
        // The first photo is taken only once FIRST_FRAME_WAIT of looper time has passed after a
        // frame.
        idleFor(SecretCameraActivity.FIRST_FRAME_WAIT);
        File folder = MediaFolders.secrets(activity);
        assertEquals(1, folder.listFiles().length);
        assertTrue(folder.listFiles()[0].getName().endsWith(".jpg"));

        // Advancing one more 5-second interval yields the second auto photo, and photosTaken
        // counts both.
        idleFor(5000);
        assertEquals(2, folder.listFiles().length);
        assertEquals(2, (int) activity.viewModel.photosTaken.flow.getValue());
    }

    @Test
    public void videoModeRecordsUntilTheScreenIsLeft() throws Exception {
        // A pass-through AVC encoder, so the frame bytes queued below reach the .mp4 unchanged and
        // can be found there.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ActivityController<SecretCameraActivity> controller = startFromTheIntro(false);
        SecretCameraActivity activity = controller.get();
        idleFor(SecretCameraActivity.FIRST_FRAME_WAIT);
        CameraGLView camera = activity.cameraView;
        // The encoder callback is set off the main thread, so this polls for up to 250 × 20 ms = 5
        // s before reading it.
        for (int i = 0; i < 250 && camera.renderer.recorder.encoderCallback == null; i++) Thread.sleep(20);
        // No GPU here: the drawn frame goes into the encoder the renderer was given, notified as FrameRenderer does.
        MediaEncoder encoder = (MediaEncoder) ((PermissionCallback) camera.renderer.recorder.encoderCallback).target;
        // The codec is read by reflection from the private mMediaCodec field of the encoder wired
        // into the renderer.
        java.lang.reflect.Field field = MediaEncoder.class.getDeclaredField("mMediaCodec");
        field.setAccessible(true);
        MediaCodec codec = (MediaCodec) field.get(encoder);
        byte[] frame = {7, 6, 5, 4, 3, 2, 1};
        // Waits up to 100 000 µs (0.1 s) for an input buffer, then queues the seven marker bytes
        // at presentation time 0.
        int index = codec.dequeueInputBuffer(100_000);
        codec.getInputBuffer(index).put(frame);
        codec.queueInputBuffer(index, 0, frame.length, 0, 0);
        WebRtcMediaVideoEncoder.notifyFrameAvailable((WebRtcMediaVideoEncoder) encoder);
        // Gives the encoder's drain a moment to move the frame to the muxer before teardown.
        Thread.sleep(100);

        // Leaving the screen ends the recording, and the file is then written in the background.
        controller.pause().stop().destroy();
        File[] files = MediaFolders.secrets(activity).listFiles();
        // Polls up to 5 s until the file exists and is at least as long as the marker.
        for (int i = 0; i < 250 && (files.length == 0 || files[0].length() < frame.length); i++) {
            Thread.sleep(20);
            files = MediaFolders.secrets(activity).listFiles();
        }
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".mp4"));
        // ISO-8859-1 maps each byte to one char, so a substring search finds the marker bytes in
        // the file.
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1)
                .contains(new String(frame, StandardCharsets.ISO_8859_1)));
    }
}
