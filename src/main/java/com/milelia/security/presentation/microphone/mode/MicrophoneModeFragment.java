/*
 * Lets the user choose a microphone mode on a horizontal pager and then open it. onCreateView
 * inflates and binds the layout. onViewCreated registers a permission request, sets up the pager
 * with its adapter, page transformer and change listener, and wires the button layer, while
 * onDestroyView unregisters the listener and drops the binding. onNextClicked and
 * onPreviousClicked move the pager one page at a time, with next stopping at page 1, and
 * openSelectedMode acts on the page that is current.
 */
package com.milelia.security.presentation.microphone.mode;

import android.view.Gravity;
import com.milelia.security.R;

import app.installation.CallbackDispatcher;

import app.permission.ActionClickListener;
import app.permission.ModeChangeListener;

import app.modeselect.OnModeNavigationListener;

import app.permission.PermissionCallback;

import app.modeselect.ModePagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.presentation.microphone.mode.single.SingleMicActivity;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.viewbinding.ViewBindings;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import com.milelia.security.databinding.AudioPlayerBinding;

@AndroidEntryPoint(Fragment.class)
public final class MicrophoneModeFragment extends Hilt_MicrophoneModeFragment implements OnModeNavigationListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every method here asserts it before
     * use.
     */
    public AudioPlayerBinding binding;
    /**
     * Assigned in onViewCreated and needed in onDestroyView to unregister from the pager; if it is
     * unset, onDestroyView throws instead.
     */
    public ModeChangeListener pageChangeCallback;
    /**
     * Holds the permission request registered in onViewCreated; the RequestPermission contract
     * delivers a Boolean grant result to the PermissionCallback.
     */
    public ActivityResultLauncher resultLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_microphone_mode, container, false);
        // Lookups run in order with id updated first, so a missing view leaves its id for the
        // error below. The review_small view is required even though it is not passed to the
        // binding.
        int id = R.id.button;
        ConstraintLayout audiofileLayer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
        if (audiofileLayer != null) {
            id = R.id.mode_image_single;
            ImageView singleLayer = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (singleLayer != null) {
                id = R.id.mode_image_triple;
                ImageView tripleLayer = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (tripleLayer != null) {
                    id = R.id.review_small;
                    FrameLayout arrow = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                    if (arrow != null) {
                        id = R.id.button_title;
                        TextView textField = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textField != null) {
                            id = R.id.title_text;
                            TextView textTitle1 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textTitle1 != null) {
                                id = R.id.mode_pager;
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(inflate, id);
                                if (pager != null) {
                                    this.binding = new AudioPlayerBinding((LinearLayout) inflate, audiofileLayer, singleLayer, tripleLayer, textField, textTitle1, pager);
                                    LinearLayout layout = (LinearLayout) inflate;
                                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the last id tried is reported by its resource
        // name.
        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayerBinding audioPlayerBinding = this.binding;
        // Asserting the binding first means this fails if no view was created, before the callback
        // is checked.
        Intrinsics.checkNotNull(audioPlayerBinding);
        ModeChangeListener pageChangeCallback = this.pageChangeCallback;
        if (pageChangeCallback != null) {
            ((ViewPager2) audioPlayerBinding.viewPager).unregisterOnPageChangeCallback(pageChangeCallback);
            this.binding = null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pageChangeCallback");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registration happens in onViewCreated, before the fragment reaches STARTED, which the
        // Activity Result API requires.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(6, this));
        ModePagerAdapter modePagerAdapter = new ModePagerAdapter(this, 10);
        AudioPlayerBinding audioPlayerBinding = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding);
        ((TextView) audioPlayerBinding.textTitle1).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        this.pageChangeCallback = new ModeChangeListener(1, this);
        AudioPlayerBinding audioPlayerBinding2 = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding2);
        ViewPager2 viewPager2 = (ViewPager2) audioPlayerBinding2.viewPager;
        viewPager2.setAdapter(modePagerAdapter);
        // Keeps one page on each side of the current one created, so the neighbouring mode is
        // already laid out before it is swiped into view.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setPageTransformer(new CallbackDispatcher(11));
        ModeChangeListener pageChangeCallback = this.pageChangeCallback;
        if (pageChangeCallback != null) {
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);
            AudioPlayerBinding audioPlayerBinding3 = this.binding;
            Intrinsics.checkNotNull(audioPlayerBinding3);
            audioPlayerBinding3.audiofileLayer.setOnClickListener(new ActionClickListener(6, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pageChangeCallback");
        throw null;
    }

    @Override
    public final void onNextClicked() {
        AudioPlayerBinding audioPlayerBinding = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding);
        // Moves forward only from page 0, so next never goes past page 1: from 0 it smooth-scrolls
        // to 1, and on 1 or above nothing happens.
        int currentItem = ((ViewPager2) audioPlayerBinding.viewPager).getCurrentItem();
        if (currentItem < 1) {
            AudioPlayerBinding audioPlayerBinding2 = this.binding;
            Intrinsics.checkNotNull(audioPlayerBinding2);
            ((ViewPager2) audioPlayerBinding2.viewPager).setCurrentItem(currentItem + 1, true);
        }
    }

    @Override
    public final void onPreviousClicked() {
        AudioPlayerBinding audioPlayerBinding = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding);
        // Moves back one page from any page above 0; on page 0 nothing happens.
        int currentItem = ((ViewPager2) audioPlayerBinding.viewPager).getCurrentItem();
        if (currentItem > 0) {
            AudioPlayerBinding audioPlayerBinding2 = this.binding;
            Intrinsics.checkNotNull(audioPlayerBinding2);
            ((ViewPager2) audioPlayerBinding2.viewPager).setCurrentItem(currentItem - 1, true);
        }
    }

    /**
     * Acts on the current page: page 0 starts SingleMicActivity, page 1 navigates to mode
     * selection with isAudioOnlyArg set to true, and any other index does nothing.
     */
    public final void openSelectedMode() {
        AudioPlayerBinding audioPlayerBinding = this.binding;
        Intrinsics.checkNotNull(audioPlayerBinding);
        int currentItem = ((ViewPager2) audioPlayerBinding.viewPager).getCurrentItem();
        if (currentItem != 0) {
            if (currentItem == 1) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAudioOnlyArg", true);
                // Passing null NavOptions leaves the navigation options defined on the action
                // itself in effect.
                NavHostFragment.findNavController(this).navigate(R.id.action_microphoneMode_to_modeSelection, bundle, null);
                return;
            }
            return;
        }
        Intent intent = new Intent(requireActivity(), SingleMicActivity.class);
        this.startActivity(intent);
    }
}
