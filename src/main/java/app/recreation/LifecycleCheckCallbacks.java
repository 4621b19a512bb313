/*
 * Tracks one activity through the application's lifecycle callbacks: its own start sets started,
 * its own destroy sets destroyed, and a pause may post the recreated instance's stop once through
 * ActivityRecreator's main handler. The empty callbacks exist only to fill out the interface.
 */
package app.recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tasks.SerialWorker;

/**
 * Watches the activity being recreated. currentlyRecreatingToken holds the token of the activity
 * instance being replaced; when that instance is paused without having been started, its stop is
 * queued at the front of the main thread's queue so it is not lost during the relaunch.
 */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Cleared once the stop has been posted, so a token is used at most once.
     */
    public Object currentlyRecreatingToken;
    private Activity activity;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public LifecycleCheckCallbacks(Activity activity) {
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
        // Acts only when the tracked activity has been destroyed, no stop is queued yet, it was
        // never started, a token is set and the paused activity is the tracked one.
        if (!destroyed || stopQueued || started || currentlyRecreatingToken == null || this.activity != activity) {
            return;
        }
        // Any reflection failure is swallowed; nothing is posted and stopQueued stays false.
        try {
            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
            // The tokens are compared by identity, and at least one performStopActivity variant
            // must have been found.
            if (activityThread != null && ActivityRecreator.tokenField.get(activity) == currentlyRecreatingToken
                    && (ActivityRecreator.performStopActivity3ParamsMethod != null
                    || ActivityRecreator.performStopActivity2ParamsMethod != null)) {
                ActivityRecreator.mainHandler.postAtFrontOfQueue(
                        new SerialWorker(currentlyRecreatingToken, 2, activityThread));
                // Keeps later pauses from posting the stop a second time.
                stopQueued = true;
                currentlyRecreatingToken = null;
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
            // The reference is dropped so the callbacks do not keep the destroyed activity.
            this.activity = null;
            destroyed = true;
        }
    }
}
