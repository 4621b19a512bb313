/*
 * Reaches onboarding page four with both permissions granted, then drives its effect tiles and the
 * shared slider. Selecting a tile sets the view model's chosen effect and switches the slider's
 * scale mode. Moving the slider then writes to that effect's setting. For balance, the test also
 * waits until the sound engine's options have been updated.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.milelia.security.R;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.onboarding.OnboardingPageFourFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Onboarding page four: an effect tile retargets the slider, and the slider reaches the sound settings. */
@RunWith(RobolectricTestRunner.class)
public class PageFourSettingTest {
    private OnboardingPageFourFragment page;

    @Before
    public void openSoundDemo() {
        // Onboarding with the camera and the microphone allowed: continue three times reaches page four.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Three continue clicks, each idled, walk from page one to page four.
        for (int i = 0; i < 3; i++) {
            activity.binding.layout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        page = (OnboardingPageFourFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theBalanceTileAndItsSliderSetTheBalance() throws Exception {
        page.binding.firstOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tile selects effect 2 and puts the slider in scale mode 1.
        assertEquals(2, (int) page.recorderViewModel.selectedEffect.getValue());
        assertEquals(1, page.binding.seekBar.scaleMode);

        // Calls the slider's listener directly with 1.0f, as a user drag would.
        page.binding.seekBar.progressListener.onProgressChanged(1.0f);

        // The value must reach both the effects manager's copy and the view model's balance.
        assertEquals(1.0, page.recorderViewModel.audioEffectsManager.balanceCopy.getValue(), 0.0);
        assertEquals(1.0, page.recorderViewModel.balance.getValue(), 0.0);
        // The sound engine's options follow the setting (AudioFocusController's collectors)
        com.it4you.petralex.PetralexOptions engine = page.recorderViewModel.mediaManager.getPetralexOptions();
        // The engine is updated off the main thread. The loop polls up to 100 times, sleeping 20
        // ms and idling the main looper each time, which allows about two seconds. It stops early
        // once the value arrives, and the assertion after it fails if the value never does.
        for (int i = 0; i < 100 && engine.getBalance() != 1.0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1.0, engine.getBalance(), 0.0);
    }

    @Test
    public void theCompressionSliderSetsTheCompressionStep() {
        page.binding.thirdOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third tile selects effect 3 and puts the slider in scale mode 2.
        assertEquals(3, (int) page.recorderViewModel.selectedEffect.getValue());
        assertEquals(2, page.binding.seekBar.scaleMode);

        page.binding.seekBar.progressListener.onProgressChanged(1.0f);

        // In scale mode 2, a slider value of 1.0f must give compression step 4.
        assertEquals(4, (int) page.recorderViewModel.compression.getValue());
    }
}
