/*
 * Shows the sixth onboarding page as a static view: onCreateView inflates the layout, checks that
 * six child views exist and returns the root. No binding or field is kept and no listeners or
 * content are set, so everything shown comes from the layout itself.
 */
package com.milelia.security.presentation.onboarding;

import com.milelia.security.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageSixFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_page_six, viewGroup, false);
        // Each required view is checked in turn; a missing one is reported by its resource name
        int id = R.id.first_image;
        // The found views are thrown away; each lookup only makes a missing view fail at
        // inflation, with its resource name in the message.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.first_image)) != null) {
            id = R.id.second_image;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.second_image)) != null) {
                id = R.id.main_image;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.main_image)) != null) {
                    id = R.id.first_text;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.first_text)) != null) {
                        id = R.id.second_text;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.second_text)) != null) {
                            id = R.id.third_text;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.third_text)) != null) {
                                // The root is cast to ConstraintLayout, so a layout with any other
                                // root type fails here with ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first view found missing. For example, a missing first text
        // reports the name of R.id.first_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
