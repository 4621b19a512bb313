/*
 * Builds the application-wide objects lazily. The constructor only wires providers; each provider
 * creates its object on the first get() and returns that same object afterwards. The providers
 * call one another's get(), so the first request for the audio focus controller pulls in
 * preferences, device manager, volume objects, recorder and records repository in dependency
 * order. Every object shares the application context and the default shared preferences. The
 * component also starts the chain of retained components that activities use.
 */
package app.di;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.audio.AudioPreferences;
import app.audio.VolumeMonitor;
import app.audio.VolumeTracker;
import app.audio.device.AudioDeviceManager;
import app.audio.focus.AudioFocusController;
import app.dectone.DectoneProcessor;
import app.recorder.AudioRecorder;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.records.RecordsStorage;
import capture.AudioCaptureState;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The singleton component (Hilt's generated SingletonCImpl, written by hand). It holds one instance
 * of each application-wide object that the activities, fragments and view models are given.
 */
public final class AppComponent implements AppComponentBase {
    public final ApplicationContextModule applicationContextModule;
    public final Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;
    public final Provider<AudioDeviceManager> audioDeviceManagerProvider;
    public final Provider<AudioPreferences> audioPreferencesProvider;
    public final Provider<VolumeMonitor> volumeMonitorProvider;
    public final Provider<VolumeTracker> volumeTrackerProvider;
    public final Provider<AudioRecorder> audioRecorderProvider;
    /** The recordings folder ({@code filesDir/records}) and its list. */
    public final Provider<RecordsRepository> recordsRepositoryProvider;
    /** The hearing-aid audio chain; it lives as long as the application (its collectors run in {@link #applicationScope}). */
    public final Provider<AudioFocusController> audioFocusControllerProvider;
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
     * scope; children run on the default dispatcher unless they choose another.
     */
    public final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // DoubleCheck caches the first result under a lock, so every consumer, the view models
        // included, shares one SharedPreferences instance.
        this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(() ->
                PreferenceManager.getDefaultSharedPreferences(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
        this.audioDeviceManagerProvider = DoubleCheck.provider(() -> new AudioDeviceManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                provideDefaultSharedPreferencesProvider.get()));
        this.audioPreferencesProvider = DoubleCheck.provider(() ->
                new AudioPreferences(provideDefaultSharedPreferencesProvider.get()));
        this.volumeMonitorProvider = DoubleCheck.provider(() -> new VolumeMonitor(context()));
        this.volumeTrackerProvider = DoubleCheck.provider(() ->
                new VolumeTracker(context(), audioDeviceManagerProvider.get()));
        // The recorder takes four other cached singletons, so it works with the same device
        // manager, preferences and volume objects as the rest of the app.
        this.audioRecorderProvider = DoubleCheck.provider(() -> new AudioRecorder(context(),
                audioPreferencesProvider.get(), audioDeviceManagerProvider.get(), volumeTrackerProvider.get(),
                volumeMonitorProvider.get()));
        // The folder resolves on first get() to the records child of the app's files directory.
        // The storage and metadata objects are made only inside this repository, so nothing else
        // holds them.
        this.recordsRepositoryProvider = DoubleCheck.provider(() -> new RecordsRepository(
                new RecordsMetaDao(new RecordsStorage(new File(context().getFilesDir(), "records")))));
        // The DectoneProcessor and AudioCaptureState are made here for this controller alone.
        // Every other argument is a cached singleton, so the controller and the view models share
        // one recorder, one preferences object and one device manager.
        this.audioFocusControllerProvider = DoubleCheck.provider(() -> new AudioFocusController(context(),
                applicationScope, audioRecorderProvider.get(), audioPreferencesProvider.get(),
                volumeMonitorProvider.get(), audioDeviceManagerProvider.get(), recordsRepositoryProvider.get(),
                new DectoneProcessor(), new AudioCaptureState()));
    }

    /**
     * Reads the application context from the module on each call; the providers above use it.
     */
    public Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder bound to this component; the caller supplies the
        // saved-state holder.
        return new ActivityRetainedComponentImpl.Builder(this);
    }

    /** No flag disables Hilt's fix that makes a detached fragment's getContext() return null. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
