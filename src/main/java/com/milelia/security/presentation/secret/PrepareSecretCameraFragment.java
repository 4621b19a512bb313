package com.milelia.security.presentation.secret;

import androidx.viewbinding.ViewBindings;

import permission.ClickListener;

import app.camera.coroutines.TransmitterItemCollector;
import app.camera.coroutines.RoomJoinClickListener;

import com.milelia.security.databinding.OnboardingBinding;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment whose texts and button title come in two variants, picked by the "isPhoto" argument.
 */
public final class PrepareSecretCameraFragment extends Fragment {
    public OnboardingBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false, the fragment manager adds the view to container. Passing
        // container still gives the root its layout params.
        View view = inflater.inflate(2131558480, container, false);
        // id tracks the root-level lookup in progress and childId tracks the button-level one. A
        // failure message therefore names the view that was missing.
        int id = 2131361912;
        View buttonView = ViewBindings.findChildViewById(view, 2131361912);
        buttonLookup: {
            if (buttonView != null) {
                // These children are looked up inside buttonView, not the root. A failure among
                // them is reported from buttonView's resources using childId.
                int childId = 2131362119;
                if ((ImageView) ViewBindings.findChildViewById(buttonView, 2131362119) != null) {
                    childId = 2131362575;
                    TextView buttonTitle = (TextView) ViewBindings.findChildViewById(buttonView, 2131362575);
                    if (buttonTitle != null) {
                        childId = 2131362576;
                        TextView buttonSubtitle = (TextView) ViewBindings.findChildViewById(buttonView, 2131362576);
                        if (buttonSubtitle != null) {
                            TransmitterItemCollector button = new TransmitterItemCollector(
                                    (ConstraintLayout) buttonView, buttonTitle, buttonSubtitle, 11);
                            // The guidelines and several views below are presence-only checks and
                            // are never stored.
                            id = 2131362076;
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131362076) != null) {
                                id = 2131362077;
                                if ((Guideline) ViewBindings.findChildViewById(view, 2131362077) != null) {
                                    id = 2131362093;
                                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362093) != null) {
                                        id = 2131362128;
                                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362128);
                                        if (image != null) {
                                            id = 2131362163;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362163) != null) {
                                                id = 2131362171;
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362171) != null) {
                                                    id = 2131362200;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362200) != null) {
                                                        id = 2131362247;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362247) != null) {
                                                            id = 2131362528;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362528) != null) {
                                                                id = 2131362602;
                                                                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362602);
                                                                if (firstText != null) {
                                                                    id = 2131362630;
                                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362630);
                                                                    if (secondText != null) {
                                                                        id = 2131362631;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362631) != null) {
                                                                            id = 2131362632;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362632) != null) {
                                                                                id = 2131362637;
                                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        2131362637);
                                                                                if (thirdText != null) {
                                                                                    // The layout root must be a LinearLayout; any other
                                                                                    // root type throws ClassCastException here.
                                                                                    LinearLayout root = (LinearLayout) view;
                                                                                    this.binding = new OnboardingBinding(root, button,
                                                                                            image, firstText, secondText, thirdText, 5);
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This is reached when the button was built but a later root-level
                            // lookup failed. Breaking out skips the button-level throw, so the
                            // message names the root-level id.
                            break buttonLookup;
                        }
                    }
                }
                // This is reached only when one of the button's own children is missing.
                String resourceName = buttonView.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // This is reached when buttonView itself is missing, with id still holding the button's
        // id, or through the break above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view. Clearing the field drops the view references, so
        // binding is non-null only between onCreateView and onDestroyView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        boolean isPhoto;
        // Without arguments, the photo variant is used. With arguments that lack the key,
        // getBoolean yields false, which selects the other variant.
        if (arguments != null) {
            isPhoto = arguments.getBoolean("isPhoto");
        } else {
            isPhoto = true;
        }
        // Every access re-reads the field and checks it, so using the binding outside the view's
        // lifetime fails immediately.
        OnboardingBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        String firstString = getString(isPhoto ? 2132017441 : 2132017505);
        ((TextView) current.firstText).setText(firstString);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        String secondString = getString(isPhoto ? 2132017494 : 2132017495);
        ((TextView) current.secondText).setText(secondString);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        View subtitle = (TextView) ((TransmitterItemCollector) current.buttonBinding).subtitleView;
        Intrinsics.checkNotNullExpressionValue(subtitle, "tvButtonSubtitle");
        // 8 is View.GONE, so the subtitle takes no layout space, unlike INVISIBLE.
        subtitle.setVisibility(8);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ((TextView) ((TransmitterItemCollector) current.buttonBinding).titleView)
                .setText(getString(isPhoto ? 2132017486 : 2132017488));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        String thirdString = getString(isPhoto ? 2132017442 : 2132017507);
        ((TextView) current.thirdText).setText(thirdString);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ClickListener imageListener = new ClickListener(9, this);
        ((ImageView) current.imageView).setOnClickListener(imageListener);
        // isPhoto is captured when the listener is created. A later change to the arguments does
        // not reach this handler.
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ((ConstraintLayout) ((TransmitterItemCollector) current.buttonBinding).rootLayout)
                .setOnClickListener(new RoomJoinClickListener(this, isPhoto, 1));
    }
}
