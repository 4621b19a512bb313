/*
 * Sets up the Hilt component for the application, then configures Firebase Remote Config in
 * onCreate. onCreate runs injection, records the static instance and initializes Firebase. It then
 * schedules settings with a zero minimum fetch interval, reads key/value defaults from a bundled
 * XML resource into a map and stores them in the defaults cache. Last, it chains a fetch whose
 * successful result feeds an ActivateContinuation. These steps are started as tasks that onCreate
 * never waits for, so it returns while they run on their executors.
 */
package com.milelia;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import app.audio.focus.AudioFocusController;
import app.installation.CallbackDispatcher;
import app.di.AppComponent;
import app.di.AppComponentBase;
import app.library.ServiceComponentHolder;
import com.milelia.security.R;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@HiltAndroidApp
public final class App extends Application implements GeneratedComponentManagerHolder {
    /**
     * Set in onCreate after injection, so it stays null until the application has been created.
     */
    public static App instance;
    /**
     * Guards the component lookup so it happens at most once, even if injectIfNeeded is called
     * again.
     */
    public boolean injected;
    public final ApplicationComponentManager hiltComponentManager;

    public App() {
        this.injected = false;
        // Built in the constructor so the component manager exists before onCreate asks it for the
        // generated component.
        this.hiltComponentManager =
                new ApplicationComponentManager(new ServiceComponentHolder(22, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            AppComponentBase appComponentBase = (AppComponentBase) this.hiltComponentManager.generatedComponent();
            // Requests the controller from the component's provider while the app starts.
            AudioFocusController audioFocusController =
                    ((AppComponent) appComponentBase).audioFocusControllerProvider.get();
        }

        // Runs on every call, injected or not, so App.onCreate reaches Application.onCreate only
        // through this method.
        super.onCreate();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.hiltComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        this.injectIfNeeded();
        instance = this;
        // FirebaseRemoteConfig.getInstance needs an initialized default FirebaseApp, so this must
        // come first.
        FirebaseApp.initializeApp(this);
        // The executor, context, caches and fetch handler below all come from the
        // FirebaseRemoteConfig.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settingsBuilder = new FirebaseRemoteConfigSettings();
        // A fetch interval of 0 is copied into the settings that SetConfigSettingsTask runs with
        // on the remote config's executor.
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
        settings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds;
        Executor executor = remoteConfig.executor;
        // The returned task is not kept, so the steps below do not wait for the settings to be
        // applied.
        Tasks.call(executor, new SetConfigSettingsTask(remoteConfig, 0, settings));
        HashMap<String, String> defaults = new HashMap<>();

        // Read the default config values from the bundled XML resource
        try {
            Context context = remoteConfig.context;

            Resources xmlResources = context.getResources();
            // With no resources, parsing is skipped and the map stays empty; the empty map still
            // goes to the defaults cache below.
            if (xmlResources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = xmlResources.getXml(R.xml.remote_config_defaults);
                String currentScope = null;
                String currentKey = null;
                String currentValue = null;

                // Text is kept only while the current tag is key or value; any other open tag logs
                // a warning for its text. For example, an entry with a key of k and a value of v
                // ends up as defaults.put("k", "v").
                for(int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentScope = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            // An entry missing either its key or its value is dropped with a
                            // warning instead of being stored with a null.
                            if (currentKey == null || currentValue == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                // A key repeated in a later entry overwrites the earlier value.
                                defaults.put(currentKey, currentValue);
                            }

                            // Reset at each closing entry tag so a key or value cannot carry over
                            // into the next entry.
                            currentKey = null;
                            currentValue = null;
                        }

                        // Clearing the scope at any closing tag means text that follows a closing
                        // tag is ignored.
                        currentScope = null;
                    } else if (eventType == XmlPullParser.TEXT && currentScope != null) {
                        switch (currentScope) {
                            case "key":
                                currentKey = parser.getText();
                                break;
                            case "value":
                                currentValue = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before the error stay in the map and are still stored as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        setDefaults: {
            ConfigContainer configContainer;
            try {
                ConfigContainer.Builder configContainerBuilder = ConfigContainer.newBuilder();
                configContainerBuilder.configs = new JSONObject(defaults);
                configContainer = configContainerBuilder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                // Leaving the labeled block skips the defaults cache write when the map cannot be
                // turned into a container.
                break setDefaults;
            }
            remoteConfig.defaultsCache.put(configContainer).onSuccessTask(TaskExecutors.IMMEDIATE, new CallbackDispatcher(7));
        }

        ConfigFetchHandler configFetchHandler = remoteConfig.fetchHandler;
        ConfigMetadataClient configMetadata = configFetchHandler.metadata;
        // Uses the stored interval, or the handler's default when none has been saved.
        long minimumFetchInterval = configMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.defaultMinimumFetchInterval);
        // Copies the handler's custom headers so adding the fetch-type header does not change the
        // handler's own map.
        HashMap fetchHeaders = new HashMap(configFetchHandler.customHeaders);
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ResultTask cachedTask = configFetchHandler.fetchedCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(configFetchHandler, minimumFetchInterval, fetchHeaders);
        // The fetch starts once the fetched-cache read completes and runs on fetchExecutor. The
        // later steps run only on success, and the last one runs on the remote config's executor.
        ResultTask fetchTask = cachedTask.continueWithTask(configFetchHandler.fetchExecutor, fetchContinuation);
        ResultTask fetchDoneTask = fetchTask.onSuccessTask(TaskExecutors.IMMEDIATE, new CallbackDispatcher(8));
        fetchDoneTask.onSuccessTask(executor, new ActivateContinuation(remoteConfig));
    }
}
