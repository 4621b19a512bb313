// Part of the Firebase Remote Config stand-in (stubs/config): the fetch metadata (settings, last
// fetch time, backoff after server errors) kept in preferences, under the name App calls.
package configfetch;

import android.content.SharedPreferences;

public final class MicsStateCollector {
    public final SharedPreferences preferences;

    public MicsStateCollector(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
