// Part of the Firebase Remote Config stand-in (stubs/config): the config settings, under the name
// App calls.
package config;

public final class AdvancedAudioDevice {
    /** Seconds a fetched config stays fresh; a fetch within it answers from the fetched cache. */
    public long fetchInterval;
}
