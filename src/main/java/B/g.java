package B;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tasks.SerialWorker;

/**
 * Watches the activity being recreated. f holds the token of the activity instance being replaced;
 * when that instance is paused without having been started, its stop is queued at the front of
 * the main thread's queue so it is not lost during the relaunch.
 */
public final class g implements Application.ActivityLifecycleCallbacks {
    public Object f;
    private Activity activity;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public g(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!destroyed || stopQueued || started || f == null || this.activity != activity) {
            return;
        }
        try {
            Object activityThread = h_2.b.get(activity);
            if (activityThread != null && h_2.c.get(activity) == f && (h_2.d != null || h_2.e != null)) {
                h_2.g.postAtFrontOfQueue(new SerialWorker(f, 2, activityThread));
                stopQueued = true;
                f = null;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
