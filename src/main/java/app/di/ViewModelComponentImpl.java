/*
 * Supplies the view models of the app's screens. The activity's factory receives KEYS together
 * with a Builder. The builder is given a saved-state handle and a lifecycle, then built.
 * getHiltViewModelMap on the built component maps each class name to a provider. Every provider
 * makes a new view model on each get(), using shared singletons from the singleton component. The
 * two paired-microphone view models also receive objects made only for them. No view model takes
 * assisted arguments.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import android.app.Application;

import com.milelia.security.viewmodels.CameraHearingAidViewModel;
import com.milelia.security.viewmodels.MediaViewModel;
import com.milelia.security.viewmodels.MicsViewModel;
import com.milelia.security.viewmodels.PreviewRecorderViewModel;
import com.milelia.security.viewmodels.RecorderViewModel;
import com.milelia.security.viewmodels.PasscodeViewModel;
import com.milelia.security.viewmodels.ReceiverMicViewModel;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import android.content.SharedPreferences;

import app.audio.device.CallAudioTap;
import app.remote.RemoteApi;
import app.session.SessionController;
import app.session.UsageLimiter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The view-model component (Hilt's generated ViewModelCImpl, written by hand): it creates each view
 * model that the activities and fragments ask their default factory for, with its constructor
 * arguments from the singleton component.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The class names of the view models this component creates. */
    public static final Set<String> KEYS = Set.of(PasscodeViewModel.class.getName(), MicsViewModel.class.getName(),
            RecorderViewModel.class.getName(), PreviewRecorderViewModel.class.getName(),
            CameraHearingAidViewModel.class.getName(), MediaViewModel.class.getName(),
            ReceiverMicViewModel.class.getName(), TransmitterMicViewModel.class.getName());

    public final AppComponent singletonComponent;
    public final SavedStateHandle savedStateHandle;

    /**
     * Package-private, so only the nested Builder and other code in this package create it.
     */
    ViewModelComponentImpl(AppComponent singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is filled on each call, and its keys are exactly the eight class names listed
        // in KEYS.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // These providers are plain lambdas with no caching, so each get() builds a new view
        // model. Its arguments come from the cached singleton providers, so two instances of one
        // class share the same audio objects.
        map.put(PasscodeViewModel.class.getName(),
                () -> new PasscodeViewModel(singletonComponent.provideDefaultSharedPreferencesProvider.get()));
        map.put(MicsViewModel.class.getName(), () -> new MicsViewModel(singletonComponent.audioDeviceManagerProvider.get(),
                singletonComponent.audioRecorderProvider.get()));
        map.put(RecorderViewModel.class.getName(), () -> new RecorderViewModel(
                singletonComponent.audioPreferencesProvider.get(), singletonComponent.audioFocusControllerProvider.get(),
                singletonComponent.recordsRepositoryProvider.get()));
        map.put(PreviewRecorderViewModel.class.getName(), () -> new PreviewRecorderViewModel(
                singletonComponent.audioPreferencesProvider.get(), singletonComponent.audioFocusControllerProvider.get()));
        map.put(CameraHearingAidViewModel.class.getName(), () -> new CameraHearingAidViewModel(
                singletonComponent.audioPreferencesProvider.get(), singletonComponent.audioFocusControllerProvider.get(),
                singletonComponent.audioDeviceManagerProvider.get()));
        // The context is cast to Application; any other context type would throw
        // ClassCastException at this point.
        map.put(MediaViewModel.class.getName(), () -> new MediaViewModel((Application) singletonComponent.context()));
        // The paired microphone's view models: each its own session (a SessionController with its usage
        // limiter), the room server from the settings, and its call audio device.
        map.put(ReceiverMicViewModel.class.getName(), () -> {
            // Each get() creates one UsageLimiter on the default preferences. It passes that same
            // instance to both the SessionController and the view model, so they share its state.
            // A second view model instance gets a different limiter.
            SharedPreferences prefs = singletonComponent.provideDefaultSharedPreferencesProvider.get();
            UsageLimiter limiter = new UsageLimiter(prefs);
            // RemoteApi.fromSettings is given those same preferences, and a new CallAudioTap is
            // made for every view model instance.
            return new ReceiverMicViewModel(singletonComponent.context(), singletonComponent.audioPreferencesProvider.get(),
                    singletonComponent.audioFocusControllerProvider.get(), new SessionController(singletonComponent.context(), limiter),
                    limiter, RemoteApi.fromSettings(prefs), new CallAudioTap());
        });
        // Built just like the receiver's, with its own limiter, session controller, remote API and
        // audio tap; only the view-model class differs.
        map.put(TransmitterMicViewModel.class.getName(), () -> {
            SharedPreferences prefs = singletonComponent.provideDefaultSharedPreferencesProvider.get();
            UsageLimiter limiter = new UsageLimiter(prefs);
            return new TransmitterMicViewModel(singletonComponent.context(), singletonComponent.audioPreferencesProvider.get(),
                    singletonComponent.audioFocusControllerProvider.get(), new SessionController(singletonComponent.context(), limiter),
                    limiter, RemoteApi.fromSettings(prefs), new CallAudioTap());
        });
        return map;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // An empty map, since no view model here takes assisted-injection arguments.
        return Map.of();
    }

    /**
     * Collects the saved-state handle and the view-model lifecycle; ActivityComponentImpl fixes
     * the singleton component when it creates the builder.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        private final AppComponent singletonComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        public Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            // Null throws NullPointerException right away, as it does in viewModelLifecycle below.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both setters must have been called first. A missing one throws
            // IllegalStateException, and the handle is checked before the lifecycle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(singletonComponent, savedStateHandle);
        }
    }
}
