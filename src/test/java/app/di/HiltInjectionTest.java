package app.di;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelProvider;

import binding.EnterPasscodeBinding;

import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.viewmodels.MicsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the activities and view models are given is the application component's one instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HiltTestApp.class)
public class HiltInjectionTest {

    @Test
    public void anActivityAndItsViewModelsShareTheSingletons() {
        HiltTestApp application = (HiltTestApp) RuntimeEnvironment.getApplication();
        EnterPasscodeBinding.initialize(application);
        AppComponent component = (AppComponent) application.generatedComponent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(component.provideDefaultSharedPreferencesProvider.get(), activity.sp);
        assertSame(activity.sp, activity.passcodeViewModel.prefs);
        MicsViewModel mics = new ViewModelProvider(activity).get(MicsViewModel.class);
        assertSame(component.audioDeviceManagerProvider.get(), mics.deviceManager);
        assertSame(component.audioRecorderProvider.get(), mics.mediaCatalog);
    }
}
