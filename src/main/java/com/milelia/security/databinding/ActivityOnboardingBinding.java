/*
 * Holds the onboarding host's views: inflate() inflates the layout with no parent and hands its
 * root to bind(), which looks up each required child by id and stops at the first one missing. The
 * position of each id in the lookup array must match the cast used for it in the constructor call.
 */
package com.milelia.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.milelia.security.R;

/**
 * View binding of the onboarding host (layout activity_onboarding), written by hand: the shared
 * header that follows each page and the continue button. {@code layout} is the button's clickable
 * face inside {@code btnContinue}, so hiding the button also hides the click target.
 */
public final class ActivityOnboardingBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ConstraintLayout layoutProgress;
    public final TextView stepNumber;
    public final TextView description;
    public final FrameLayout btnContinue;
    public final View layout;

    public ActivityOnboardingBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout layoutProgress,
                             TextView stepNumber, TextView description, FrameLayout btnContinue, View layout) {
        this.root = root;
        this.imageView = imageView;
        this.layoutProgress = layoutProgress;
        this.stepNumber = stepNumber;
        this.description = description;
        this.btnContinue = btnContinue;
        this.layout = layout;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        // With no parent the root's own layout_ attributes are not applied, and the caller must
        // attach the root itself.
        return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
    }

    public static ActivityOnboardingBinding bind(View root) {
        // Index order here is the order of views[] and of the casts below (0 image, 1 progress, 2
        // step number, 3 description, 4 button, 5 continue face); reorder both together.
        int[] ids = {R.id.onboarding_image, R.id.layout_progress, R.id.step_number, R.id.onboarding_description,
                R.id.btn_continue, R.id.continue_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The resource name is put in the message so the failing id is visible in the
                // crash.
                throw new NullPointerException("Missing required view with ID: "
                        + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityOnboardingBinding((ConstraintLayout) root, (ImageView) views[0], (ConstraintLayout) views[1],
                (TextView) views[2], (TextView) views[3], (FrameLayout) views[4], views[5]);
    }
}
