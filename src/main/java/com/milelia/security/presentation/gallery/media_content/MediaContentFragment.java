/*
 * Shows a swipeable pager of media items with previous, next, delete, share, action, back and
 * passcode controls. onCreateView inflates the layout and builds the binding. onViewCreated wires
 * the pager adapter, the page callback, the click listeners and two coroutines tied to the view
 * lifecycle, and onDestroyView unregisters the callback and drops the binding. The binding field
 * is non-null only between onCreateView and onDestroyView, and every method that reads it asserts
 * that first. submitMediaList feeds new data in: it diffs against the adapter's item list, refills
 * that list, notifies the adapter and posts a follow-up runnable to the pager.
 */
package com.milelia.security.presentation.gallery.media_content;

import app.gallery.viewer.GalleryUpdateRunnable;
import app.gallery.viewer.MediaActionClickListener;
import app.gallery.viewer.MediaControlClickListener;
import app.gallery.viewer.MediaDiffCallback;
import app.gallery.viewer.MediaLifecycleCreatedLauncher;
import app.gallery.viewer.MediaLifecycleStartedLauncher;
import app.gallery.viewer.MediaPageChangeCallback;
import app.gallery.viewer.MediaPagerAdapter;
import app.gallery.viewer.NextOrShareClickListener;

import passcode.PasscodeClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.viewmodels.MediaViewModel;
import com.milelia.security.viewmodels.PasscodeViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import com.milelia.security.databinding.MediaContentBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.milelia.security.R;

@AndroidEntryPoint(Fragment.class)
public final class MediaContentFragment extends Hilt_MediaContentFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; any read outside that window fails the
     * Kotlin null assertions used throughout.
     */
    public MediaContentBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with anything else that asks
     * the same activity for a MediaViewModel.
     */
    public MediaViewModel viewModel;
    /**
     * Start index read from the "media_files_position" argument; it is 0 when there are no
     * arguments, and also when the key is absent, because Bundle.getInt defaults to 0.
     */
    public int position;

    /**
     * Created in onViewCreated and needed again in onDestroyView to unregister it from the pager;
     * if it was never set, onDestroyView throws instead of unregistering.
     */
    public MediaPageChangeCallback pageChangeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_media_content, container, false);
        // Each required child is looked up in turn and id is updated before each lookup, so when
        // one is missing the nested checks fall through with id still naming that view.
        int id = R.id.clear;
        FrameLayout previousButton = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (previousButton != null) {
            id = R.id.guideline_start;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(inflate, id);
            if (startGuideline != null) {
                id = R.id.guideline_end;
                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(inflate, id);
                if (endGuideline != null) {
                    id = R.id.back;
                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflate, id);
                    if (backButton != null) {
                        id = R.id.btn_action;
                        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(inflate, id);
                        if (actionButton != null) {
                            id = R.id.btn_delete;
                            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(inflate, id);
                            if (deleteButton != null) {
                                id = R.id.header_image;
                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                if (shareButton != null) {
                                    id = R.id.layout_settings;
                                    LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                    if (buttonLayout != null) {
                                        id = R.id.progress_bar;
                                        ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                                        if (loading != null) {
                                            id = R.id.progress_overlay;
                                            FrameLayout progressOverlay = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                                            if (progressOverlay != null) {
                                                id = R.id.passcode_layout;
                                                LinearLayout passcodeLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                                if (passcodeLayout != null) {
                                                    id = R.id.next_button;
                                                    FrameLayout nextButton = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                                                    if (nextButton != null) {
                                                        id = R.id.toolbar;
                                                        ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                                                        if (toolbar != null) {
                                                            id = R.id.txt_media_name;
                                                            TextView mediaName = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                            if (mediaName != null) {
                                                                id = R.id.permission_button;
                                                                TextView permissionButton = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                if (permissionButton != null) {
                                                                    id = R.id.toolbar_title;
                                                                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                    if (toolbarTitle != null) {
                                                                        id = R.id.view_pager_media;
                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, id);
                                                                        if (viewPager != null) {
                                                                            // The guidelines, loading, toolbar and the three
                                                                            // text views must exist, but they are not
                                                                            // passed to the binding.
                                                                            this.binding = new MediaContentBinding((ConstraintLayout) inflate, previousButton, backButton, actionButton, deleteButton, shareButton, buttonLayout, progressOverlay, passcodeLayout, nextButton, viewPager);
                                                                            // The root of the layout must be a ConstraintLayout,
                                                                            // because the cast here and in the binding
                                                                            // constructor would otherwise throw
                                                                            // ClassCastException.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                            return constraintLayout;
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its resource name for the message.
        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is asserted non-null first, so calling this without a created view fails
        // before anything is unregistered.
        MediaContentBinding mediaContentBinding = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding);
        MediaPageChangeCallback pageChangeCallback = this.pageChangeCallback;
        if (pageChangeCallback != null) {
            // Unregistering keeps the pager from calling back into this fragment after its view is
            // gone, and clearing the binding afterwards leaves the fragment holding no reference
            // to the destroyed views.
            mediaContentBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            this.binding = null;
        } else {
            // Reached only if onViewCreated never assigned the callback; this throws
            // UninitializedPropertyAccessException, so the throw null after it never executes.
            Intrinsics.throwUninitializedPropertyAccessException("pageChangeCallback");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        this.viewModel = new ViewModelProvider(activity).get(MediaViewModel.class);


        // Scoped to this fragment rather than the activity, so unlike viewModel it is not shared
        // with other fragments.
        PasscodeViewModel passcodeViewModel = new ViewModelProvider(this).get(PasscodeViewModel.class);

        Bundle positionArguments = this.getArguments();
        this.position = positionArguments != null ? positionArguments.getInt("media_files_position") : 0;

        Bundle arguments = this.getArguments();
        // Falls back to 0 when there are no arguments or no "content_type" key, the same way
        // position does above.
        int contentType = 0;
        if (arguments != null) {
            contentType = arguments.getInt("content_type");
        }

        // One adapter instance is shared by the page callback, the next and share listeners, the
        // action listener and the started-lifecycle coroutine, so items put in through
        // submitMediaList reach all of them.
        MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(this);
        this.pageChangeCallback = new MediaPageChangeCallback(this, mediaPagerAdapter);

        MediaContentBinding mediaContentBinding = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding);
        mediaContentBinding.viewPager.setAdapter(mediaPagerAdapter);
        // The same callback object stored in the field is registered here, so onDestroyView can
        // unregister exactly this instance.
        mediaContentBinding.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);

        MediaContentBinding mediaContentBinding2 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding2);
        // The same listener class serves previous (0), delete (1) and back (2); the integer is the
        // only argument that differs between them.
        mediaContentBinding2.previousButton.setOnClickListener(new MediaControlClickListener(this, 0));

        MediaContentBinding mediaContentBinding3 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding3);
        // Next (0) and share (1) likewise share one listener class, and both also receive the
        // adapter.
        mediaContentBinding3.nextButton.setOnClickListener(new NextOrShareClickListener(this, mediaPagerAdapter, 0));

        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed, not when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaLifecycleStartedLauncher(contentType, mediaPagerAdapter, null, this));

        MediaContentBinding mediaContentBinding4 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding4);
        mediaContentBinding4.deleteButton.setOnClickListener(
                new MediaControlClickListener(this, 1));

        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        // Also bound to the view lifecycle, so it ends with the view just like the coroutine
        // above.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaLifecycleCreatedLauncher(this, null));

        MediaContentBinding mediaContentBinding5 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding5);
        mediaContentBinding5.shareLayout.setOnClickListener(new NextOrShareClickListener(this, mediaPagerAdapter, 1));

        MediaContentBinding mediaContentBinding6 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding6);
        // contentType from the arguments goes to both this listener and the started-lifecycle
        // coroutine, so they work with the same value.
        mediaContentBinding6.actionControl.setOnClickListener(new MediaActionClickListener(this, mediaPagerAdapter, contentType));

        MediaContentBinding mediaContentBinding7 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding7);
        mediaContentBinding7.backButton.setOnClickListener(new MediaControlClickListener(this, 2));

        MediaContentBinding mediaContentBinding8 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding8);
        // INVISIBLE rather than GONE keeps the passcode control's space in the layout when no
        // passcode is set.
        mediaContentBinding8.passcodeLayout.setVisibility(!passcodeViewModel.hasPasscode() ? View.INVISIBLE : View.VISIBLE);

        MediaContentBinding mediaContentBinding9 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding9);
        // The listener receives the same fragment-scoped PasscodeViewModel whose hasPasscode
        // result set the visibility above.
        mediaContentBinding9.passcodeLayout.setOnClickListener(new PasscodeClickListener(passcodeViewModel, 2, this));
    }

    /**
     * Enables previous only after the first item and next only before the last, and dims each
     * disabled button to half alpha. For mediaPosition 0 and mediaTotal 3, previous is disabled at
     * 0.5 and next is enabled at 1.0. For mediaTotal 1 both are disabled, and for mediaTotal 0,
     * mediaTotal - 1 is -1, so next is disabled as well. The view must exist when this is called.
     */
    public final void updateNavigationButtons(int mediaPosition, int mediaTotal) {

        MediaContentBinding mediaContentBinding = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding);
        mediaContentBinding.previousButton.setEnabled(mediaPosition > 0);

        MediaContentBinding mediaContentBinding2 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding2);
        mediaContentBinding2.previousButton.setAlpha(mediaPosition > 0 ? 1.0f : 0.5f);

        MediaContentBinding mediaContentBinding3 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding3);
        mediaContentBinding3.nextButton.setEnabled(
                mediaPosition < mediaTotal - 1);

        MediaContentBinding mediaContentBinding4 = this.binding;
        Intrinsics.checkNotNull(mediaContentBinding4);
        mediaContentBinding4.nextButton.setAlpha(
                mediaPosition < mediaTotal - 1 ? 1.0f : 0.5f);
    }

    /**
     * Replaces the adapter's items with newList and dispatches the change. It must run while the
     * view exists, because binding is read afterwards and must be non-null.
     */
    public static final void submitMediaList(MediaContentFragment mediaContentFragment, List newList, MediaPagerAdapter mediaPagerAdapter) {
        // Called only for its side effect: it throws NullPointerException when the fragment is
        // null, before any adapter state changes.
        mediaContentFragment.getClass();

        ArrayList items = mediaPagerAdapter.items;
        // Captured before the list is cleared below, so it records whether the pager was empty
        // before this update; the posted runnable receives it.
        boolean isEmpty = items.isEmpty();

        Intrinsics.checkNotNullParameter(newList, "newList");

        // calculateDiff runs to completion here, while items still holds the previous contents
        // that the callback compares with newList; clearing first would lose the old side of the
        // diff.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MediaDiffCallback(items, newList));

        items.clear();
        // The adapter's own ArrayList is kept and refilled. Elements are copied in, so later adds
        // or removes on newList do not reach items.
        items.addAll(newList);

        // Dispatching through AdapterListUpdateCallback sends per-item insert, remove, move and
        // change notifications to the adapter instead of one full refresh.
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(mediaPagerAdapter));

        MediaContentBinding mediaContentBinding = mediaContentFragment.binding;
        Intrinsics.checkNotNull(mediaContentBinding);

        GalleryUpdateRunnable galleryUpdateRunnable = new GalleryUpdateRunnable(newList, mediaContentFragment, isEmpty);

        // post runs the runnable later on the UI thread rather than inside this call, after the
        // adapter has already been notified of the change.
        mediaContentBinding.viewPager.post(galleryUpdateRunnable);
    }
}
