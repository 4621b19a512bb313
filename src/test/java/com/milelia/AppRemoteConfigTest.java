/*
 * Checks the remote config that App sets up at start. With nothing fetched, the bundled defaults
 * show; with a local config server serving a JSON file, the fetched value replaces its default.
 * The fetch runs in the background, so the second test polls for the value and always stops the
 * server and deletes the file afterwards.
 */
package com.milelia;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * App.onCreate's remote config: the defaults from res/xml/remote_config_defaults, then the values
 * fetched from the config server at the "remote_config_url" setting, activated.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRemoteConfigTest {

    /**
     * The manifest's App's onCreate run again with the config server at url. The config reads the
     * setting when it is made, once per context that Firebase was started with, so the one made at
     * the first start (the default address) is let go first.
     */
    private static void restartApp(String url) {
        App app = (App) RuntimeEnvironment.getApplication();
        // commit() rather than apply(), so the setting is written before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("remote_config_url", url).commit();
        FirebaseApp.context = app.getBaseContext();
        FirebaseRemoteConfig.getInstance();
        app.onCreate();
    }

    @Test
    public void theDefaultsHoldWhileNothingIsFetched() {
        // App's start fetched from the default address, where nothing answers in a test run.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Nothing was fetched, so both values come from the defaults resource.
        assertEquals(0L, config.getLong("ShowAndrRate"));
        assertEquals(1L, config.getLong("ReviewAndrMode"));
    }

    @Test
    public void aFetchedValueIsActivatedOverItsDefault() throws Exception {
        File values = File.createTempFile("remote_config", ".json");
        // The server answers with this JSON. The value is a string, and getLong is expected to
        // read it as 2.
        Files.write(values.toPath(), "{\"ShowAndrRate\":\"2\"}".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take any free port, which is read back through port().
        ConfigServer server = ConfigServer.start(values.toPath(), 0);
        try {
            restartApp("http://localhost:" + server.port() + "/");
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            // Fetching and activating finish asynchronously, so this polls up to 100 × 100 ms, ten
            // seconds.
            for (int i = 0; i < 100 && config.getLong("ShowAndrRate") != 2L; i++) {
                Thread.sleep(100);
            }
            assertEquals(2L, config.getLong("ShowAndrRate"));
            // A key the server does not name keeps its default.
            assertEquals(1L, config.getLong("ReviewAndrMode"));
        } finally {
            server.stop();
            values.delete();
        }
    }
}
