// Part of the Firebase Remote Config stand-in (stubs/config): the step after a successful fetch
// that activates the fetched values, under the name App calls.
package config;

public final class ClickListener implements com.google.android.gms.tasks.g {
    public final RemoteConfigHelper helper;

    public ClickListener(RemoteConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public com.google.android.gms.tasks.o_2 f(Object unused) {
        return helper.activate();
    }
}
