package com.milelia;

import concurrent.TaskHelper;

import async.ResultTask;
import app.audio.focus.AudioFocusController;
import binding.EnterPasscodeBinding;
import app.installation.CallbackDispatcher;
import app.di.AppComponent;
import app.di.AppComponentBase;
import executors.ImmediateExecutor;
import app.library.ServiceComponentHolder;
import com.milelia.security.R;

import config.AdvancedAudioDevice;
import config.ClickListener;
import config.ConfigTask;
import config.RemoteConfigHelper;

import configfetch.ConfigValues;
import configfetch.FetchContinuation;
import configfetch.FetchHandler;
import configfetch.MicsStateCollector;
import configfetch.TimerCollector;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Hilt application. The component manager is built in the constructor, so it exists before
 * onCreate asks it for the component.
 */
@HiltAndroidApp
public final class App extends Application implements GeneratedComponentManagerHolder {
    public static App instance;
    public boolean injected;
    public final ApplicationComponentManager hiltComponentManager;

    public App() {
        this.injected = false;
        this.hiltComponentManager =
                new ApplicationComponentManager(new ServiceComponentHolder(22, this));
    }

    /**
     * The injected flag makes the component lookup run once. super.onCreate() sits outside that
     * guard and runs on every call, so call this only from onCreate.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            AppComponentBase appComponentBase = (AppComponentBase) this.hiltComponentManager.generatedComponent();
            App app = (App) UnsafeCasts.unsafeCast(this);
            AudioFocusController audioFocusController =
                    (AudioFocusController) ((AppComponent) appComponentBase).audioFocusControllerProvider.get();
        }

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
        // Set only after injection, so code that reads App.instance gets an injected application.
        instance = this;
        EnterPasscodeBinding.initialize(this);
        // From here on, the local instance hides the static field. The executor, context, caches
        // and fetch handler below all come from the RemoteConfigHelper.
        RemoteConfigHelper instance = RemoteConfigHelper.getInstance();
        AdvancedAudioDevice advancedAudioDevice = new AdvancedAudioDevice();
        int[] retryIntervals = FetchHandler.retryIntervals;
        // A fetch interval of 0 is copied into the settings that ConfigTask runs with on the
        // helper's executor.
        advancedAudioDevice.fetchInterval = 0L;
        AdvancedAudioDevice build = new AdvancedAudioDevice();
        build.fetchInterval = advancedAudioDevice.fetchInterval;
        Executor executor = instance.executor;
        TaskHelper.call(executor, new ConfigTask(instance, 0, build));
        HashMap<String, String> defaults = new HashMap<>();

        // Read the default config values from the bundled XML resource
        try {
            Context context = instance.context;

            Resources xmlResources = context.getResources();
            if (xmlResources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = xmlResources.getXml(R.xml.remote_config_defaults);
                String currentScope = null;
                String currentKey = null;
                String currentValue = null;

                // XmlPullParser event codes: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                for(int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if (eventType == 2) {
                        currentScope = parser.getName();
                    } else if (eventType == 3) {
                        if (parser.getName().equals("entry")) {
                            // An entry is kept only when both key and value text were seen. Both
                            // are reset either way, so leftovers never pair with the next entry. A
                            // repeated key overwrites the earlier value.
                            if (currentKey == null || currentValue == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaults.put(currentKey, currentValue);
                            }

                            currentKey = null;
                            currentValue = null;
                        }

                        // Cleared on every closing tag, so text between tags is never read as a
                        // key or value.
                        currentScope = null;
                    } else if (eventType == 4 && currentScope != null) {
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
            // Entries parsed before the error stay in defaults and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        setDefaults: {
            ConfigValues configContainer;
            try {
                TimerCollector configContainerBuilder = ConfigValues.newBuilder();
                configContainerBuilder.configs = new JSONObject(defaults);
                configContainer = configContainerBuilder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                TaskHelper.forResult(null);
                // Skips storing defaults when the map cannot be turned into a JSONObject.
                break setDefaults;
            }
            instance.defaultsCache.put(configContainer).onSuccessTask(ImmediateExecutor.INSTANCE, new CallbackDispatcher(7));
        }

        FetchHandler configFetchHandler = instance.fetchHandler;
        MicsStateCollector configSettings = configFetchHandler.metadata;
        long fetchTimeoutInSeconds = FetchHandler.defaultMinimumFetchInterval;
        // The minimum fetch interval comes from saved preferences. It falls back to
        // defaultMinimumFetchInterval when none was saved.
        long bgTime = configSettings.preferences.getLong("minimum_fetch_interval_in_seconds", fetchTimeoutInSeconds);
        // Copied so the fetch-type header goes only on this request and customHeaders is left
        // unchanged.
        HashMap configFetchHandlerCustomSignals = new HashMap(configFetchHandler.customHeaders);
        configFetchHandlerCustomSignals.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ResultTask callable = configFetchHandler.fetchedCache.get();
        FetchContinuation task = new FetchContinuation(configFetchHandler, bgTime, configFetchHandlerCustomSignals);
        // The fetch starts once the fetched-cache read completes and runs on fetchExecutor. The
        // later steps run only on success, and the last one runs on the helper's executor.
        ResultTask taskw = callable.continueWithTask(configFetchHandler.fetchExecutor, task);
        ResultTask extraTasks = taskw.onSuccessTask(ImmediateExecutor.INSTANCE, new CallbackDispatcher(8));
        extraTasks.onSuccessTask(executor, new ClickListener(instance));
    }
}
