package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A wait for the first frame of a view: the view whose draw listener is removed afterwards, and the
 * waiter that records the first frame and forgets the activities that waited.
 */
public final class FirstFrameWait {
    public final View view;
    public final Waiter waiter;

    public FirstFrameWait(View view, Waiter waiter) {
        this.view = view;
        this.waiter = waiter;
    }

    public static final class Waiter {
        public volatile boolean isFirstFrameSet;
        public final Set<Activity> pendingActivities = new HashSet<>();
    }
}
