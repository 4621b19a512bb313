/*
 * Shows the first onboarding page from a plain fragment with no Hilt wiring. onCreateView inflates
 * the page layout, requires six child views and keeps them, with the root, in an
 * AudioPlayerBinding. onViewCreated then fills those views with fixed drawables and strings
 * through that binding, and onDestroyView drops it. The shown images and texts are set in code on
 * every view creation, so changing them means editing onViewCreated.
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

import com.milelia.security.databinding.AudioPlayerBinding;

public final class OnboardingPageOneFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView. Each use in onViewCreated asserts that
     * it is non-null.
     */
    public AudioPlayerBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the returned root.
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_page_one, viewGroup, false);
        // Each required view is looked up in turn; a missing one is reported by its resource name
        int id = R.id.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.first_image);
        if (imageView != null) {
            id = R.id.second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.second_image);
            if (imageView2 != null) {
                id = R.id.main_image;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.main_image);
                if (imageView3 != null) {
                    id = R.id.first_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.first_text);
                    if (textView != null) {
                        id = R.id.second_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.second_text);
                        if (textView2 != null) {
                            id = R.id.third_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.third_text);
                            if (textView3 != null) {
                                // All six views found are passed to the binding in lookup order,
                                // three images then three texts. Swapping two of the same type
                                // would still compile but would land them in the wrong fields.
                                this.binding = new AudioPlayerBinding((ConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3);
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first view found missing. For example, a missing third text
        // reports the name of R.id.third_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no views of a destroyed hierarchy; the next onCreateView
        // builds a fresh binding.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AudioPlayerBinding audioPlayerBinding = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding);
        // thirdImage receives the intro drawable and thirdText the intro title. The first and
        // second images both receive the same ic_check drawable, paired with the first and second
        // intro strings.
        audioPlayerBinding.thirdImage.setImageResource(R.drawable.onboarding_intro);
        AudioPlayerBinding audioPlayerBinding2 = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding2);
        // getString needs the fragment to be attached, which holds during onViewCreated.
        audioPlayerBinding2.thirdText.setText(getString(R.string.onboarding_intro_title));
        AudioPlayerBinding audioPlayerBinding3 = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding3);
        audioPlayerBinding3.firstImage.setImageResource(R.drawable.ic_check);
        AudioPlayerBinding audioPlayerBinding4 = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding4);
        audioPlayerBinding4.secondImage.setImageResource(R.drawable.ic_check);
        AudioPlayerBinding audioPlayerBinding5 = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding5);
        audioPlayerBinding5.firstText.setText(getString(R.string.onboarding_intro_first));
        AudioPlayerBinding audioPlayerBinding6 = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding6);
        audioPlayerBinding6.secondText.setText(getString(R.string.onboarding_intro_second));
    }
}
