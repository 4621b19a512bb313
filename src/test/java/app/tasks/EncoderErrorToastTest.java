/*
 * Opens SingleCameraActivity, finds its CameraFragment, and calls the encoder listener's onError
 * with three codes, reading the latest toast after each. Codes 101 and 102 each map to their own
 * string, and any other code, here 7, falls back to recording_error. No idling happens between
 * onError and the read, so the toast is shown within the call.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.camera.ui.CameraFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.single.SingleCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A camera encoder's error shows its toast (ActionRunnable kind 1): one message per known code, one for the rest. */
@RunWith(RobolectricTestRunner.class)
public class EncoderErrorToastTest {

    @Test
    public void eachEncoderErrorShowsItsMessage() {
        SingleCameraActivity activity = Robolectric.buildActivity(SingleCameraActivity.class).setup().get();
        // Runs what setup posted, so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);

        camera.encoderListener.onError(101);
        assertEquals(activity.getString(R.string.camera_error_audio_encoder), ShadowToast.getTextOfLatestToast());
        camera.encoderListener.onError(102);
        assertEquals(activity.getString(R.string.camera_error_other), ShadowToast.getTextOfLatestToast());
        camera.encoderListener.onError(7);
        assertEquals(activity.getString(R.string.recording_error), ShadowToast.getTextOfLatestToast());
        // Leaving the screen ends its microphone and hearing-aid sound.
        camera.stopAndFinish();
    }
}
