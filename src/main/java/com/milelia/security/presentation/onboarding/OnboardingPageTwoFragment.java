/*
 * Shows the second onboarding page: it inflates a layout, checks that one image and two text views
 * exist, and returns the root with nothing else wired.
 */
package com.milelia.security.presentation.onboarding;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state; it only inflates and validates the layout.
 */
public final class OnboardingPageTwoFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_onboarding_page_two, container, false);
        // The id is updated before each lookup so the exception below can name whichever view is
        // missing.
        int id = R.id.main_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.main_image);
        if (imageView != null) {
            id = R.id.page_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.page_text);
            if (textView != null) {
                id = R.id.third_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.third_text);
                if (textView2 != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) view;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Example: if third_text is absent, id still holds R.id.third_text, and its resource name
        // ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
