/*
 * Reaches onboarding page three, the camera demo, with both permissions granted, and checks that
 * its controls reach the camera view. The mode tiles choose which control is shown: the intensity
 * slider or the torch switch. The slider's value travels through the view model to the renderer on
 * the GL thread, so those checks poll. The torch switch sets the capturer's torch directly.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.milelia.security.R;
import com.milelia.security.data.video.gl_view.CameraGLView;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.onboarding.OnboardingPageThreeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Onboarding page three: a mode tile, the intensity slider and the torch switch reach the camera view. */
@RunWith(RobolectricTestRunner.class)
public class PageThreeModeTest {
    private OnboardingPageThreeFragment page;

    @Before
    public void openCameraDemo() {
        // Onboarding with the camera and the microphone allowed: continue twice reaches page three.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Two continue clicks, each idled, walk from page one to page three.
        click(activity.binding.layout);
        click(activity.binding.layout);
        page = (OnboardingPageThreeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Every click is followed by an idle, so what the click posts runs before the next assertion.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGreenModeShowsTheSliderAndTheSliderSetsTheCamerasGreenFilter() throws Exception {
        // The third tile selects mode 2. It shows the intensity slider and hides the torch switch.
        click(page.binding.thirdOption);

        assertEquals(2, (int) page.cameraViewModel.selectedMode.flow.getValue());
        assertEquals(View.VISIBLE, page.binding.layoutNightVisionSeekbar.getVisibility());
        assertEquals(View.GONE, page.binding.layoutFlashlightSwitch.getVisibility());

        page.binding.seekBar.progressListener.onProgressChanged(0.6f);
        CameraGLView camera = (CameraGLView) page.binding.cameraView;
        // The renderer's value is set on the GL thread, so this polls up to 100 times at 20 ms
        // intervals, idling the main looper each time. The float is compared exactly, since 0.6f
        // should travel unchanged from the listener.
        for (int i = 0; i < 100 && camera.renderer.greenIntensity != 0.6f; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0.6f, page.cameraViewModel.greenIntensity, 0.0f);
        assertEquals(0.6f, camera.renderer.greenIntensity, 0.0f);
    }

    @Test
    public void theFlashModeShowsTheSwitchAndItTurnsTheTorchOnAndOff() {
        // The second tile swaps the controls: the slider is hidden and the torch switch is shown.
        click(page.binding.secondOption);
        assertEquals(View.GONE, page.binding.layoutNightVisionSeekbar.getVisibility());
        assertEquals(View.VISIBLE, page.binding.layoutFlashlightSwitch.getVisibility());

        CameraGLView camera = (CameraGLView) page.binding.cameraView;
        // The left option turns the torch on and shows the on indicator. The right option turns it
        // off and shows the off indicator.
        click(page.binding.leftOption);
        assertTrue(camera.capturer.torch);
        assertEquals(View.VISIBLE, page.binding.onIndicator.getVisibility());

        click(page.binding.rightOption);
        assertFalse(camera.capturer.torch);
        assertEquals(View.VISIBLE, page.binding.offIndicator.getVisibility());
    }

    @Test
    public void noFilterClearsTheWhiteFilterAndTheTorch() throws Exception {
        CameraGLView camera = (CameraGLView) page.binding.cameraView;
        // Builds the state to clear. The torch is turned on in the flash mode, then the fourth
        // tile's slider sets the white filter to 0.5.
        click(page.binding.secondOption);
        click(page.binding.leftOption);
        click(page.binding.fourthOption);
        page.binding.seekBar.progressListener.onProgressChanged(0.5f);
        waitFor(camera, 0.5f);
        // Switching to the fourth mode must leave the torch on, so the no-filter choice below has
        // a torch to turn off.
        assertTrue(camera.capturer.torch);

        // The first tile is the no-filter choice. It must clear the white filter and turn the
        // torch off in one step.
        click(page.binding.firstOption);
        waitFor(camera, 0.0f);

        assertEquals(0, (int) page.cameraViewModel.selectedMode.flow.getValue());
        assertEquals(0.0f, page.cameraViewModel.whiteIntensity, 0.0f);
        assertEquals(0.0f, camera.renderer.whiteIntensity, 0.0f);
        assertFalse(camera.capturer.torch);
        assertEquals(View.GONE, page.binding.layoutFlashlightSwitch.getVisibility());
    }

    /** The GL thread applies the white filter's intensity. */
    private static void waitFor(CameraGLView camera, float white) throws InterruptedException {
        // Returns when the renderer matches or after 100 tries of 20 ms, whichever comes first. It
        // never fails on its own, so the caller's assertions decide the outcome.
        for (int i = 0; i < 100 && camera.renderer.whiteIntensity != white; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
