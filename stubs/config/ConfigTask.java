// Part of the Firebase Remote Config stand-in (stubs/config): the step that stores the config
// settings (kind 0, the only one App builds), under the name App calls.
package config;

import java.util.concurrent.Callable;

public final class ConfigTask implements Callable<Void> {
    public final RemoteConfigHelper helper;
    public final int kind;
    public final AdvancedAudioDevice settings;

    public ConfigTask(RemoteConfigHelper helper, int kind, AdvancedAudioDevice settings) {
        this.helper = helper;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        helper.fetchHandler.metadata.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.fetchInterval)
                .commit();
        return null;
    }
}
