/*
 * Checks that MainActivity and the view models made for it get the same objects that the
 * application's Hilt component provides. Each provider on the component is compared by identity
 * with what the activity or view model holds: preferences, audio device manager and audio
 * recorder.
 */
package app.di;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelProvider;

import com.milelia.App;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.viewmodels.MicsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the activities and view models are given is the application component's one instance. */
@RunWith(RobolectricTestRunner.class)
public class HiltInjectionTest {

    @Test
    public void anActivityAndItsViewModelsShareTheSingletons() {
        // The component is taken from the running App, so its singletons are the ones that the
        // activity below is injected from.
        AppComponent component = (AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(component.provideDefaultSharedPreferencesProvider.get(), activity.sp);
        // The passcode view model must hold the same preferences object as its activity, not one
        // of its own.
        assertSame(activity.sp, activity.passcodeViewModel.prefs);
        MicsViewModel mics = new ViewModelProvider(activity).get(MicsViewModel.class);
        assertSame(component.audioDeviceManagerProvider.get(), mics.deviceManager);
        // The view model's mediaCatalog is the component's audio recorder singleton.
        assertSame(component.audioRecorderProvider.get(), mics.mediaCatalog);
    }
}
