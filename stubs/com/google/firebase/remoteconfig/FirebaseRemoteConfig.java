// Stand-in for Firebase Remote Config (Firebase is served by no registry here), with the members
// App's copied setup and the screens use.
// Values come from three caches: fetched (from the config server, stubs/configserver), activated
// (the fetched values made current by activate) and defaults (res/xml/remote_config_defaults).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    /** One background thread: settings, fetch and activation run in the order they are asked. */
    public final Executor executor;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final ConfigFetchHandler fetchHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.activatedCache = new ConfigCacheClient(context, "activate");
        this.defaultsCache = new ConfigCacheClient(context, "defaults");
        ConfigMetadataClient metadata = new ConfigMetadataClient(
                context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        // The config server's address is the setting "remote_config_url"; by default this machine.
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("remote_config_url", "http://localhost:8091/");
        // Firebase fetches from its own Remote Config backend; this stub fetches from the url read
        // above.
        this.fetchHandler = new ConfigFetchHandler(context, url, metadata, new ConfigCacheClient(context, "fetch"), executor);
    }

    /** The instance of the application that FirebaseApp.initializeApp was given. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.context;
        if (context == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) has not run");
        }
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** The activated value of key, else its default, as a long; 0 when neither is a number. */
    public long getLong(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedCache, defaultsCache}) {
            ConfigContainer values = cache.read();
            if (values != null && values.configs.has(key)) {
                try {
                    return Long.parseLong(values.configs.optString(key).trim());
                } catch (NumberFormatException e) {
                    // Not a number here: the next cache is asked.
                }
            }
        }
        return 0L;
    }

    /**
     * Makes the fetched values current when they are newer than the activated ones; the task's
     * result tells whether they were.
     */
    public ResultTask activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.read();
        ConfigContainer activated = activatedCache.read();
        if (fetched == null || (activated != null && fetched.fetchTime <= activated.fetchTime)) {
            return Tasks.forResult(false);
        }
        return activatedCache.put(fetched).onSuccessTask(TaskExecutors.IMMEDIATE, unused -> Tasks.forResult(true));
    }
}
