// Stand-in for FirebaseApp (Firebase, served by no registry here), with the member App calls:
// initializeApp keeps the application context that the Remote Config stand-in
// (stubs/com/google/firebase/remoteconfig) runs on.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public static volatile Context context;

    private FirebaseApp() {
    }

    /**
     * Returns nothing, unlike Firebase's, which returns a FirebaseApp.
     */
    public static void initializeApp(Context context) {
        FirebaseApp.context = context.getApplicationContext();
    }
}
