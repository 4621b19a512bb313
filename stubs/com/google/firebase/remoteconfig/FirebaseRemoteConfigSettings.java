// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): the config
// settings.
package com.google.firebase.remoteconfig;

/**
 * A new one holds 0 seconds, unlike Firebase's 12-hour default.
 */
public final class FirebaseRemoteConfigSettings {
    /** Seconds a fetched config stays fresh; a fetch within it answers from the fetched cache. */
    public long minimumFetchIntervalInSeconds;
}
