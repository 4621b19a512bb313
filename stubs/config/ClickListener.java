// Part of the Firebase Remote Config stand-in (stubs/config): the step after a successful fetch
// that activates the fetched values, under the name App calls.
package config;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.SuccessContinuation;

public final class ClickListener implements SuccessContinuation {
    public final RemoteConfigHelper helper;

    public ClickListener(RemoteConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public ResultTask then(Object unused) {
        return helper.activate();
    }
}
