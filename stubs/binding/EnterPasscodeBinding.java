// Stand-in for FirebaseApp (Firebase, served by no registry here), under the name App calls:
// initialize keeps the application context that the remote-config stand-in (stubs/config) runs on.
package binding;

import android.content.Context;

public final class EnterPasscodeBinding {
    public static volatile Context context;

    private EnterPasscodeBinding() {
    }

    public static void initialize(Context context) {
        EnterPasscodeBinding.context = context.getApplicationContext();
    }
}
