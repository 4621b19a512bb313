// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): the fetch
// step that runs once the fetched cache is read.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler handler;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    /**
     * Keeps the cached values while they are younger than the minimum interval; else, unless the
     * backoff after server errors runs, fetches from the server and stores the values in the
     * fetched cache. The task fails when the fetch or the backoff does.
     */
    @Override
    public Object then(Task cachedTask) throws Exception {
        long now = System.currentTimeMillis();
        SharedPreferences preferences = handler.metadata.preferences;
        long lastFetch = preferences.getLong("last_fetch_time_in_millis", -1L);
        if (cachedTask.getException() == null && cachedTask.getResult() != null && lastFetch >= 0
                && now < lastFetch + minimumFetchInterval * 1000L) {
            // Firebase answers a fresh cache with a response marking local storage as used; this
            // stub's task holds null.
            return Tasks.forResult(null);
        }
        long backoffEnd = preferences.getLong("backoff_end_time_in_millis", -1L);
        if (now < backoffEnd) {
            // Firebase fails a throttled fetch with FirebaseRemoteConfigFetchThrottledException;
            // this stub throws a plain IOException.
            throw new IOException("Fetches wait after server errors until " + new Date(backoffEnd));
        }
        return handler.fetchedCache.put(handler.fetchFromServer(headers, now));
    }
}
