// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): the step
// after a successful fetch that activates the fetched values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.SuccessContinuation;

public final class ActivateContinuation implements SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public ResultTask then(Object unused) {
        return remoteConfig.activate();
    }
}
