// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): the fetch
// metadata (settings, last fetch time, backoff after server errors) kept in preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
