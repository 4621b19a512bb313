/*
 * Builds a screen whose texts switch between photo and video variants. onCreateView inflates the
 * layout, verifies each required view, including three children of the included button, and stores
 * the kept ones in an OnboardingBinding. onViewCreated reads the "isPhoto" argument and uses it to
 * pick the strings for the two body texts, the button title and the toolbar title. It also hides
 * the button subtitle, attaches a BackClickListener to the back image, and attaches a
 * RoomJoinClickListener carrying isPhoto to the button root. onDestroyView drops the binding, so
 * binding is only usable between onCreateView and onDestroyView.
 */
package com.milelia.security.presentation.secret;

import androidx.viewbinding.ViewBindings;

import permission.BackClickListener;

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
import com.milelia.security.R;

public final class PrepareSecretCameraFragment extends Fragment {
    /**
     * Set by onCreateView and cleared by onDestroyView; outside that span it is null, and the
     * checkNotNull calls in onViewCreated would throw on it.
     */
    public OnboardingBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_prepare_secret_camera, container, false);
        // Two trackers name the failing view. id follows lookups in the fragment's root and
        // childId follows lookups inside the button view, and each name is resolved through the
        // resources of the view it was searched in.
        int id = R.id.button;
        View buttonView = ViewBindings.findChildViewById(view, R.id.button);
        // Each way out of this labeled block ends in an exception. If buttonView is null, the
        // block is skipped and the bottom throw reports R.id.button. If a child of the button is
        // missing, control reaches the throw that uses childId. If a later root-level view is
        // missing, break buttonLookup jumps past that inner throw to the bottom one, which reports
        // id.
        buttonLookup: {
            if (buttonView != null) {
                int childId = R.id.icon;
                if ((ImageView) ViewBindings.findChildViewById(buttonView, R.id.icon) != null) {
                    childId = R.id.button_title;
                    TextView buttonTitle = (TextView) ViewBindings.findChildViewById(buttonView, R.id.button_title);
                    if (buttonTitle != null) {
                        childId = R.id.title_text;
                        TextView buttonSubtitle = (TextView) ViewBindings.findChildViewById(buttonView, R.id.title_text);
                        if (buttonSubtitle != null) {
                            // The button view must be a ConstraintLayout for this cast; icon is
                            // only checked for presence and is not kept.
                            TransmitterItemCollector button = new TransmitterItemCollector(
                                    (ConstraintLayout) buttonView, buttonTitle, buttonSubtitle, 11);
                            id = R.id.guideline_start;
                            // The three guidelines, the three secret_image views, secret_card,
                            // secret_hint and both secret_note texts are only checked for
                            // presence; none of them is passed to the binding.
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start) != null) {
                                id = R.id.guideline_end;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end) != null) {
                                    id = R.id.guideline_middle;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_middle) != null) {
                                        id = R.id.back;
                                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                                        if (image != null) {
                                            id = R.id.secret_image_first;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.secret_image_first) != null) {
                                                id = R.id.secret_image_second;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.secret_image_second) != null) {
                                                    id = R.id.secret_image_third;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.secret_image_third) != null) {
                                                        id = R.id.secret_card;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.secret_card) != null) {
                                                            id = R.id.secret_hint;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.secret_hint) != null) {
                                                                id = R.id.secret_first_text;
                                                                TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.secret_first_text);
                                                                if (firstText != null) {
                                                                    id = R.id.secret_second_text;
                                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.secret_second_text);
                                                                    if (secondText != null) {
                                                                        id = R.id.secret_note_first;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.secret_note_first) != null) {
                                                                            id = R.id.secret_note_second;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.secret_note_second) != null) {
                                                                                id = R.id.toolbar_title;
                                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.toolbar_title);
                                                                                if (thirdText != null) {
                                                                                    // The root must be a LinearLayout; it is both stored
                                                                                    // in the binding and returned as the fragment's
                                                                                    // view.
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
                            // Reached only when a root-level lookup after the button failed;
                            // breaking out skips the child-ID throw, so the error names the
                            // root-level view saved in id.
                            break buttonLookup;
                        }
                    }
                }
                // Reached when the button exists but one of its three children is missing; the
                // name comes from childId, resolved through the button's resources.
                String resourceName = buttonView.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so clearing the binding keeps it from holding the
        // destroyed view hierarchy; any later read fails at the checkNotNull calls.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        boolean isPhoto;
        // With no arguments the screen defaults to photo mode. With an arguments bundle that lacks
        // the key, getBoolean returns false and the video strings are used, so an empty Bundle and
        // a null one give different modes.
        if (arguments != null) {
            isPhoto = arguments.getBoolean("isPhoto");
        } else {
            isPhoto = true;
        }
        // onViewCreated runs after onCreateView has returned, so binding is set on the normal
        // path; each re-read below is checked again all the same.
        OnboardingBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        String firstString = getString(isPhoto ? R.string.secret_photo_first : R.string.secret_video_first);
        current.firstText.setText(firstString);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        String secondString = getString(isPhoto ? R.string.secret_photo_second : R.string.secret_video_second);
        current.secondText.setText(secondString);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        View subtitle = ((TransmitterItemCollector) current.buttonBinding).subtitleView;
        Intrinsics.checkNotNullExpressionValue(subtitle, "tvButtonSubtitle");
        // GONE, so the subtitle takes no layout space, unlike INVISIBLE.
        subtitle.setVisibility(View.GONE);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ((TransmitterItemCollector) current.buttonBinding).titleView
                .setText(getString(isPhoto ? R.string.secret_photo_button : R.string.secret_video_button));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        String thirdString = getString(isPhoto ? R.string.secret_photo_third : R.string.secret_video_third);
        current.thirdText.setText(thirdString);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        BackClickListener imageListener = new BackClickListener(9, this);
        current.imageView.setOnClickListener(imageListener);
        // The click goes on the button's root layout rather than its title, and the listener gets
        // the same isPhoto value that chose the texts above.
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ((TransmitterItemCollector) current.buttonBinding).rootLayout
                .setOnClickListener(new RoomJoinClickListener(this, isPhoto, 1));
    }
}
