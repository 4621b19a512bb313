package app.di;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(() ->
                PreferenceManager.getDefaultSharedPreferences(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentImpl.Builder(this);
    }

    /** No flag disables Hilt's fix that makes a detached fragment's getContext() return null. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
