/*
 * Serves two screens with one class. inflate finds the four shell views under activity_main and
 * fills the shell fields, while the second constructor takes the preparation page views its caller
 * has already found. kind tells which set is filled: 0 for the shell, the passed value otherwise.
 * Fields of the other screen stay null, so a reader must check kind before touching them.
 */
package com.milelia.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.milelia.security.R;

/**
 * View binding written by hand for the main shell (activity_main, through inflate) and the secret
 * camera preparation page (fragment_prepare_secret_camera, kind 5). Each constructor fills the
 * fields of its screen; the others stay null.
 */
public final class OnboardingBinding {
    /**
     * Always 0 through the shell constructor; the page constructor stores whatever the caller
     * passes, such as 5 for the preparation page.
     */
    public final int kind;
    public final View root;
    // Main shell.
    public View idReviewSmall;
    public ImageView ivLock, ivProfile;
    public BottomNavigationView bottomNavigation;
    // Secret camera preparation page; the button is bound as a TransmitterItemCollector.
    public Object buttonBinding;
    public ImageView imageView;
    public TextView firstText, secondText, thirdText;

    public OnboardingBinding(View root, View idReviewSmall, ImageView ivLock, ImageView ivProfile,
                             BottomNavigationView bottomNavigation) {
        this.kind = 0;
        this.root = root;
        this.idReviewSmall = idReviewSmall;
        this.ivLock = ivLock;
        this.ivProfile = ivProfile;
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Leaves every shell field null and sets only the page views, typed as given.
     */
    public OnboardingBinding(LinearLayout root, Object buttonBinding, ImageView imageView, TextView firstText,
                             TextView secondText, TextView thirdText, int kind) {
        this.kind = kind;
        this.root = root;
        this.buttonBinding = buttonBinding;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach root itself,
        // for example as the activity's content view.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The order of ids fixes the array positions read below: 0 review, 1 lock, 2 profile, 3
        // navigation.
        int[] ids = {R.id.id_review_small, R.id.iv_lock, R.id.iv_profile, R.id.bottomNavigation};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first missing id throws and names its resource, so inflate never returns a
            // partly filled binding.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + root.getResources().getResourceName(ids[i]));
            }
        }
        // The casts follow the id order; a view of another type under iv_lock or bottomNavigation
        // throws ClassCastException.
        return new OnboardingBinding(root, views[0], (ImageView) views[1], (ImageView) views[2],
                (BottomNavigationView) views[3]);
    }
}
