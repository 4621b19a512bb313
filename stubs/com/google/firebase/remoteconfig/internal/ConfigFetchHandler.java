// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): the fetch
// from the config server (stubs/configserver).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchHandler {
    /** Minutes the fetches wait after each server error in a row (429 or 5xx); the last repeats. */
    public static final int[] retryIntervals = {2, 4, 8, 16, 32, 64, 128, 256};
    /** Seconds a fetched config stays fresh when the settings name no interval: 12 hours. */
    public static final long defaultMinimumFetchInterval = 12 * 60 * 60;

    public final Context context;
    public final String url;
    public final ConfigMetadataClient metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedCache;
    public final Executor fetchExecutor;

    public ConfigFetchHandler(Context context, String url, ConfigMetadataClient metadata,
            ConfigCacheClient fetchedCache, Executor fetchExecutor) {
        this.context = context;
        this.url = url;
        this.metadata = metadata;
        this.fetchedCache = fetchedCache;
        this.fetchExecutor = fetchExecutor;
    }

    /**
     * POSTs to the server's /fetch with headers and reads the "entries" of its answer. A server
     * error starts the next backoff interval; a success ends the backoff and is the last fetch time.
     */
    ConfigContainer fetchFromServer(Map<String, String> headers, long now) throws IOException, JSONException {
        // Firebase calls its own backend here; this stub POSTs the package name to url's /fetch.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replaceAll("/+$", "") + "/fetch").openConnection();
        SharedPreferences preferences = metadata.preferences;
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("packageName", context.getPackageName()).toString()
                        .getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Firebase backs off only after 429, 502, 503 and 504; this stub also backs off after
            // any other status of 500 or more.
            if (status == 429 || status >= 500) {
                int failures = preferences.getInt("num_failed_fetches", 0) + 1;
                // Firebase randomizes the wait, from half the listed interval to one and a half
                // times it; this stub waits exactly the interval, such as 2 minutes after the
                // first failure.
                long wait = retryIntervals[Math.min(failures, retryIntervals.length) - 1] * 60_000L;
                preferences.edit().putInt("num_failed_fetches", failures)
                        .putLong("backoff_end_time_in_millis", now + wait).commit();
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("The config server answered " + status);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject entries = new JSONObject(body).optJSONObject("entries");
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            builder.configs = entries != null ? entries : new JSONObject();
            builder.fetchTime = now;
            preferences.edit().putInt("num_failed_fetches", 0).putLong("backoff_end_time_in_millis", -1L)
                    .putLong("last_fetch_time_in_millis", now).commit();
            return builder.build();
        } finally {
            connection.disconnect();
        }
    }
}
