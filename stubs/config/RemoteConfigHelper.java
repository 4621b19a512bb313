// Stand-in for Firebase Remote Config (FirebaseRemoteConfig; Firebase is served by no registry
// here), under the name the app calls, with the members App's copied setup and the screens use.
// Values come from three caches: fetched (from the config server, stubs/configserver), activated
// (the fetched values made current by activate) and defaults (res/xml/remote_config_defaults).
package config;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import binding.EnterPasscodeBinding;

import configfetch.ConfigCache;
import configfetch.ConfigValues;
import configfetch.FetchHandler;
import configfetch.MicsStateCollector;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfigHelper {
    private static RemoteConfigHelper instance;

    public final Context context;
    /** One background thread: settings, fetch and activation run in the order they are asked. */
    public final Executor executor;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final FetchHandler fetchHandler;

    private RemoteConfigHelper(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.activatedCache = new ConfigCache(context, "activate");
        this.defaultsCache = new ConfigCache(context, "defaults");
        MicsStateCollector metadata = new MicsStateCollector(
                context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        // The config server's address is the setting "remote_config_url"; by default this machine.
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("remote_config_url", "http://localhost:8091/");
        this.fetchHandler = new FetchHandler(context, url, metadata, new ConfigCache(context, "fetch"), executor);
    }

    /** The instance of the application that binding.EnterPasscodeBinding.initialize was given. */
    public static synchronized RemoteConfigHelper getInstance() {
        Context context = EnterPasscodeBinding.context;
        if (context == null) {
            throw new IllegalStateException("EnterPasscodeBinding.initialize(Context) has not run");
        }
        if (instance == null || instance.context != context) {
            instance = new RemoteConfigHelper(context);
        }
        return instance;
    }

    /** The activated value of key, else its default, as a long; 0 when neither is a number. */
    public long getLong(String key) {
        for (ConfigCache cache : new ConfigCache[] {activatedCache, defaultsCache}) {
            ConfigValues values = cache.read();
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
        ConfigValues fetched = fetchHandler.fetchedCache.read();
        ConfigValues activated = activatedCache.read();
        if (fetched == null || (activated != null && fetched.fetchTime <= activated.fetchTime)) {
            return Tasks.forResult(false);
        }
        return activatedCache.put(fetched).onSuccessTask(TaskExecutors.IMMEDIATE, unused -> Tasks.forResult(true));
    }
}
