package com.milelia.security.presentation.onboarding;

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

/**
 * Page with no state. Its views are checked for presence, but no binding is kept and there is no
 * onViewCreated.
 */
public final class OnboardingPageSixFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558475, viewGroup, false);
        // Each required view is checked in turn; a missing one is reported by its resource name
        int i = 2131362150;
        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362150)) != null) {
            i = 2131362151;
            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362151)) != null) {
                i = 2131362178;
                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362178)) != null) {
                    i = 2131362588;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362588)) != null) {
                        i = 2131362589;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362589)) != null) {
                            i = 2131362636;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362636)) != null) {
                                // The same six IDs as on page one are required, so this layout
                                // must define all of them as well.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first view found missing. For example, a missing first text
        // reports the name of 2131362588.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
