package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Waits for the first frame of a view: f is the view whose draw listener is removed afterwards,
 * g the waiter that records the first frame and forgets the activities that waited.
 */
public final class b_2 {
    public final View f;
    public final Waiter g;

    public b_2(View view, Waiter waiter) {
        this.f = view;
        this.g = waiter;
    }

    public static final class Waiter {
        public volatile boolean g;
        public final Set<Activity> f = new HashSet<>();
    }
}
