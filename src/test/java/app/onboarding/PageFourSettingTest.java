package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import app.di.HiltTestApp;
import app.di.NavHostTestActivity;

import com.milelia.App;
import com.milelia.security.R;
import com.milelia.security.presentation.onboarding.OnboardingPageFourFragment;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Onboarding page four: an effect tile retargets the slider, and the slider reaches the sound settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltTestApp.class)
public class PageFourSettingTest {
    private OnboardingPageFourFragment page;

    @Before
    public void openSoundDemo() throws Exception {
        // PreviewRecorderViewModel reads the audio service through App.instance; App itself is not
        // this test's application, so one is attached to it.
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        App.instance = app;
        NavHostTestActivity.graph = R.navigation.onboarding_graph;
        NavHostTestActivity.startDestination = R.id.startPremiumTrialFragment;
        NavHostTestActivity activity = Robolectric.buildActivity(NavHostTestActivity.class).setup().get();
        page = (OnboardingPageFourFragment) activity.current();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBalanceTileAndItsSliderSetTheBalance() throws Exception {
        page.binding.firstOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) page.recorderViewModel.selectedEffect.getValue());
        assertEquals(1, page.binding.seekBar.scaleMode);

        page.binding.seekBar.progressListener.onProgressChanged(1.0f);

        assertEquals(1.0, page.recorderViewModel.audioEffectsManager.balanceCopy.getValue(), 0.0);
        assertEquals(1.0, page.recorderViewModel.levelFlow.getValue(), 0.0);
        // The sound engine's options follow the setting (AudioFocusController's collectors)
        com.it4you.petralex.PetralexOptions engine = page.recorderViewModel.mediaManager.getPetralexOptions();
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
        assertEquals(3, (int) page.recorderViewModel.selectedEffect.getValue());
        assertEquals(2, page.binding.seekBar.scaleMode);

        page.binding.seekBar.progressListener.onProgressChanged(1.0f);

        assertEquals(4, (int) page.recorderViewModel.effectsState.getValue());
    }
}
