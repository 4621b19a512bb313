package com.milelia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.preference.PreferenceManager;

import config.RemoteConfigHelper;
import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * App.onCreate's remote config: the defaults from res/xml/remote_config_defaults, then the values
 * fetched from the config server at the "remote_config_url" setting, activated. The test's own
 * application is a plain one, so the App under test is the only one that sets the config up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRemoteConfigTest {

    /** An App on the test's application context, created with the config server at url. */
    private static App startApp(String url) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("remote_config_url", url).commit();
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, application);
        app.onCreate();
        return app;
    }

    @Test
    public void theDefaultsHoldWhileNothingIsFetched() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        startApp("http://localhost:" + closedPort + "/");

        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        assertEquals(0L, config.getLong("ShowAndrRate"));
        assertEquals(1L, config.getLong("ReviewAndrMode"));
    }

    @Test
    public void aFetchedValueIsActivatedOverItsDefault() throws Exception {
        File values = File.createTempFile("remote_config", ".json");
        Files.write(values.toPath(), "{\"ShowAndrRate\":\"2\"}".getBytes(StandardCharsets.UTF_8));
        ConfigServer server = ConfigServer.start(values.toPath(), 0);
        try {
            startApp("http://localhost:" + server.port() + "/");
            RemoteConfigHelper config = RemoteConfigHelper.getInstance();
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
