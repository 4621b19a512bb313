/*
 * Builds the settings screen: inflates its layout, checks that each required child view exists,
 * wraps the kept ones in a SettingsFragmentBinding, then fills and wires them from the injected
 * SharedPreferences. The binding is set in onCreateView, read by onViewCreated and cleared in
 * onDestroyView, so view access is valid only between those calls. onViewCreated shows or hides
 * the passcode row from the stored passcode and shows an auto-photo label chosen by a stored
 * index. It also attaches one SettingsClickListener per clickable view, each tagged with its own
 * integer from 0 to 5, and fills the version line from a formatted string resource.
 */
package com.milelia.security.presentation.settings;

import com.milelia.security.R;

import settings.SettingsClickListener;

import app.util.CommonUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.milelia.security.databinding.SettingsFragmentBinding;

import javax.inject.Inject;

import app.di.FragmentComponentImpl;
import util.BaseFragment;

@AndroidEntryPoint
public final class SettingsFragment extends BaseFragment {
    /**
     * Null outside the span from onCreateView to onDestroyView; each read in onViewCreated asserts
     * it non-null with checkNotNull before use.
     */
    public SettingsFragmentBinding binding;

    /**
     * Filled by inject(); onViewCreated throws an uninitialized-property error if it is still null
     * when read.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    /** Hilt's field injection for this fragment: the application's default SharedPreferences. */
    @Override
    protected void inject() {
        // Casts the generated component to FragmentComponentImpl and takes the instance from its
        // singleton component's default-preferences provider.
        sharedPreferences = ((FragmentComponentImpl) generatedComponent()).singletonComponent
                .provideDefaultSharedPreferencesProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fails at once with an error naming the parameter if a null inflater is passed.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Bind the required views; the id of the first missing one is reported
        int id = R.id.guideline_start;
        // Each lookup only tests presence; the views the binding needs are kept in locals. Before
        // each lookup id is set to the view being tested, so on a miss control falls out of the
        // nest with id naming that view: if guideline_end is absent, id stays R.id.guideline_end
        // and reaches the throw at the end.
        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start)) != null) {
            id = R.id.guideline_end;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end)) != null) {
                id = R.id.icon_auto_photo;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon_auto_photo)) != null) {
                    id = R.id.icon_feedback;
                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon_feedback)) != null) {
                        id = R.id.icon_passcode;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon_passcode)) != null) {
                            id = R.id.icon_privacy;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon_privacy)) != null) {
                                id = R.id.icon_share;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon_share)) != null) {
                                    id = R.id.back;
                                    // The back image is kept because it is passed to the binding
                                    // constructor.
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                                    if (imageView != null) {
                                        id = R.id.arrow_auto_photo;
                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_auto_photo)) != null) {
                                            id = R.id.arrow_feedback;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_feedback)) != null) {
                                                id = R.id.arrow_passcode;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_passcode)) != null) {
                                                    id = R.id.header_image;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.header_image)) != null) {
                                                        id = R.id.arrow_share;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_share)) != null) {
                                                            id = R.id.layout_auto_photo;
                                                            // The five row layouts are kept in the order auto
                                                            // photo, feedback, passcode, privacy, share, which
                                                            // is the order they are passed to the binding
                                                            // constructor.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_auto_photo);
                                                            if (constraintLayout != null) {
                                                                id = R.id.layout_feedback;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_feedback);
                                                                if (constraintLayout2 != null) {
                                                                    id = R.id.layout_passcode;
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_passcode);
                                                                    if (constraintLayout3 != null) {
                                                                        id = R.id.layout_privacy;
                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_privacy);
                                                                        if (constraintLayout4 != null) {
                                                                            id = R.id.layout_share;
                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_share);
                                                                            if (constraintLayout5 != null) {
                                                                                id = R.id.toolbar;
                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                                                                                    id = R.id.label_auto_photo;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.label_auto_photo)) != null) {
                                                                                        id = R.id.label_passcode;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.label_passcode)) != null) {
                                                                                            id = R.id.tv_auto_photo_duration;
                                                                                            // Kept so onViewCreated can write the auto-photo
                                                                                            // label into it.
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_auto_photo_duration);
                                                                                            if (textView != null) {
                                                                                                id = R.id.toolbar_title;
                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title)) != null) {
                                                                                                    id = R.id.tv_version;
                                                                                                    // Kept so onViewCreated can write the version text
                                                                                                    // into it.
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                                                                    if (textView2 != null) {
                                                                                                        // Reached only when every lookup succeeded; the root
                                                                                                        // is cast to ScrollView, so the layout's root must
                                                                                                        // be one or this line throws ClassCastException.
                                                                                                        this.binding = new SettingsFragmentBinding((ScrollView) view, imageView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, textView, textView2);
                                                                                                        Intrinsics.checkNotNullExpressionValue((ScrollView) view, "getRoot(...)");
                                                                                                        // Returns the inflated root itself, which is also
                                                                                                        // the binding's root.
                                                                                                        return view;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names the exact
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view fails here during view creation rather than later as a null reference in
        // onViewCreated.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Drops the binding once the view hierarchy is gone so the fragment holds no references to
        // destroyed views; onCreateView builds a fresh one if the view is created again.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Copied to a local so the null check and the read use the same value.
        SharedPreferences sharedPreferences1 = this.sharedPreferences;
        if (sharedPreferences1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            // throwUninitializedPropertyAccessException always throws; the throw null only ends
            // the branch for the compiler.
            throw null;
        }
        // The passcode row is shown only while no passcode is stored
        boolean noPasscode = Intrinsics.areEqual(sharedPreferences1.getString("sp_passcode", ""), "");
        // getString above defaults to the empty string, so an absent key and a stored empty string
        // both leave the row visible.
        SettingsFragmentBinding settingsFragmentBinding = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding);
        ConstraintLayout constraintLayout = settingsFragmentBinding.layoutPasscode;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutPasscode");
        // GONE rather than INVISIBLE, so a hidden row takes no space and the rows below it move
        // up.
        constraintLayout.setVisibility(noPasscode ? View.VISIBLE : View.GONE);
        SettingsFragmentBinding settingsFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding2);
        // The listener is attached even when the row is hidden; 0 is this row's tag among the six
        // listeners.
        settingsFragmentBinding2.layoutPasscode.setOnClickListener(new SettingsClickListener(this, 0));
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        String autoPhotoLabel = null;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // Default 0 means a missing key shows the off label. Any other value is used directly as a
        // position in CommonUtils.durationOptions, so it must be a valid index there; a stored 3
        // shows durationOptions[3]. Position 0 of that array is never read here.
        int autoPhotoIndex = sharedPreferences2.getInt("sp_auto_photo", 0);
        if (autoPhotoIndex == 0) {
            autoPhotoLabel = getString(R.string.auto_photo_off);
        } else {
            autoPhotoLabel = CommonUtils.durationOptions[autoPhotoIndex];
        }
        Intrinsics.checkNotNull(autoPhotoLabel);
        SettingsFragmentBinding settingsFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding3);
        settingsFragmentBinding3.tvAutoPhotoDuration.setText(autoPhotoLabel);
        SettingsFragmentBinding settingsFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding4);
        // Tags 1 to 5 go in turn to the auto-photo, privacy, feedback and share rows and the
        // binding's iconButton; each listener also receives this fragment.
        settingsFragmentBinding4.layoutAutoPhoto.setOnClickListener(new SettingsClickListener(this, 1));
        SettingsFragmentBinding settingsFragmentBinding5 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding5);
        settingsFragmentBinding5.layoutPrivacy.setOnClickListener(new SettingsClickListener(this, 2));
        SettingsFragmentBinding settingsFragmentBinding6 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding6);
        settingsFragmentBinding6.layoutFeedback.setOnClickListener(new SettingsClickListener(this, 3));
        SettingsFragmentBinding settingsFragmentBinding7 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding7);
        settingsFragmentBinding7.layoutShare.setOnClickListener(new SettingsClickListener(this, 4));
        SettingsFragmentBinding settingsFragmentBinding8 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding8);
        settingsFragmentBinding8.iconButton.setOnClickListener(new SettingsClickListener(this, 5));
        SettingsFragmentBinding settingsFragmentBinding9 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding9);
        // Formats the fixed version text into the settings_version string resource.
        settingsFragmentBinding9.tvVersion.setText(getString(R.string.settings_version, "1.0.2"));
    }

}
