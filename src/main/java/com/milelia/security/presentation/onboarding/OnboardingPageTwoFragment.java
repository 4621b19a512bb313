package com.milelia.security.presentation.onboarding;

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
 * Static page with no injection and no listeners. The required views are checked only so a layout
 * mismatch fails at inflation, and nothing is kept afterwards.
 */
public final class OnboardingPageTwoFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflated root must be a ConstraintLayout, and the three child views must be present.
        View view = inflater.inflate(2131558477, container, false);
        int id = 2131362178;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362178);
        if (imageView != null) {
            id = 2131362629;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362629);
            if (textView != null) {
                id = 2131362636;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362636);
                if (textView2 != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // `id` names the first lookup that came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
