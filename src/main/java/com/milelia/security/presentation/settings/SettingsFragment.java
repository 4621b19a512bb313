package com.milelia.security.presentation.settings;

import settings.SettingsClickListener;

import app.util2.CommonUtils;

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

import app.di.AppComponentImpl;
import util.BaseFragment;

/**
 * Hilt fills sharedPreferences before the view is created, so both view callbacks can read it. A
 * null value there means injection did not run, and each read throws instead.
 */
@AndroidEntryPoint
public final class SettingsFragment extends BaseFragment {
    /**
     * This is non-null only from a successful onCreateView until onDestroyView, and null before
     * and after.
     */
    public SettingsFragmentBinding binding;

    @Inject
    public SharedPreferences sharedPreferences;

    /** Hilt's field injection for this fragment: the application's default SharedPreferences. */
    @Override
    protected void inject() {
        sharedPreferences = ((AppComponentImpl) generatedComponent()).singletonComponent
                .provideDefaultSharedPreferencesProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558484, container, false);
        // Bind the required views; the id of the first missing one is reported
        int id = 2131362076;
        // Each id is assigned before its lookup, so when a lookup returns null, id still names
        // that view for the exception below. Guidelines and image views that are not kept in the
        // binding are still required, so a layout missing any of them fails here at inflation.
        if (((Guideline) ViewBindings.findChildViewById(view, 2131362076)) != null) {
            id = 2131362077;
            if (((Guideline) ViewBindings.findChildViewById(view, 2131362077)) != null) {
                id = 2131362120;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362120)) != null) {
                    id = 2131362122;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362122)) != null) {
                        id = 2131362123;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362123)) != null) {
                            id = 2131362125;
                            if (((ImageView) ViewBindings.findChildViewById(view, 2131362125)) != null) {
                                id = 2131362126;
                                if (((ImageView) ViewBindings.findChildViewById(view, 2131362126)) != null) {
                                    id = 2131362128;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362128);
                                    if (imageView != null) {
                                        id = 2131362145;
                                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362145)) != null) {
                                            id = 2131362179;
                                            if (((ImageView) ViewBindings.findChildViewById(view, 2131362179)) != null) {
                                                id = 2131362184;
                                                if (((ImageView) ViewBindings.findChildViewById(view, 2131362184)) != null) {
                                                    id = 2131362190;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362190)) != null) {
                                                        id = 2131362191;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362191)) != null) {
                                                            id = 2131362213;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362213);
                                                            if (constraintLayout != null) {
                                                                id = 2131362218;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362218);
                                                                if (constraintLayout2 != null) {
                                                                    id = 2131362236;
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362236);
                                                                    if (constraintLayout3 != null) {
                                                                        id = 2131362238;
                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362238);
                                                                        if (constraintLayout4 != null) {
                                                                            id = 2131362242;
                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362242);
                                                                            if (constraintLayout5 != null) {
                                                                                id = 2131362551;
                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362551)) != null) {
                                                                                    id = 2131362568;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, 2131362568)) != null) {
                                                                                        id = 2131362569;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131362569)) != null) {
                                                                                            id = 2131362572;
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362572);
                                                                                            if (textView != null) {
                                                                                                id = 2131362637;
                                                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131362637)) != null) {
                                                                                                    id = 2131362640;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362640);
                                                                                                    if (textView2 != null) {
                                                                                                        // The root is cast to ScrollView, so the layout's
                                                                                                        // top element must stay a ScrollView or this line
                                                                                                        // throws ClassCastException. Only the views used
                                                                                                        // later are passed in.
                                                                                                        this.binding = new SettingsFragmentBinding((ScrollView) view, imageView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, textView, textView2);
                                                                                                        Intrinsics.checkNotNullExpressionValue((ScrollView) view, "getRoot(...)");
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
        // This is reached only when some lookup returned null. The full resource name of that id
        // is reported, not its number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the destroyed views
        // are dropped here. Any use of binding after this point sees null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // onCreateView has already returned by this point, so binding is set for the whole method.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SharedPreferences sharedPreferences1 = this.sharedPreferences;
        if (sharedPreferences1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // The passcode row is shown only while no passcode is stored
        boolean noPasscode = Intrinsics.areEqual(sharedPreferences1.getString("sp_passcode", ""), "");
        SettingsFragmentBinding settingsFragmentBinding = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding);
        ConstraintLayout constraintLayout = settingsFragmentBinding.layoutPasscode;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutPasscode");
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the row's space in the layout. An
        // empty stored passcode counts the same as a missing one.
        constraintLayout.setVisibility(noPasscode ? 0 : 8);
        SettingsFragmentBinding settingsFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding2);
        // Every row uses the same listener class, and the integer is the only argument that
        // differs between them. Changing these numbers changes which action a row triggers.
        settingsFragmentBinding2.layoutPasscode.setOnClickListener(new SettingsClickListener(this, 0));
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        String string = null;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // Index 0 shows a string resource instead of a table entry. Any other stored value indexes
        // CommonUtils.durationOptions directly: a stored 2 shows durationOptions[2]. So every
        // value written under this key must lie within that array.
        int autoPhotoIndex = sharedPreferences2.getInt("sp_auto_photo", 0);
        if (autoPhotoIndex == 0) {
            string = getString(2132017410);
        } else {
            string = CommonUtils.durationOptions[autoPhotoIndex];
        }
        Intrinsics.checkNotNull(string);
        SettingsFragmentBinding settingsFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding3);
        settingsFragmentBinding3.tvAutoPhotoDuration.setText(string);
        SettingsFragmentBinding settingsFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(settingsFragmentBinding4);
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
        // The version is a literal passed as the format argument. It does not follow the build's
        // own version, so it changes only when edited here.
        settingsFragmentBinding9.tvVersion.setText(getString(2132017504, "1.0.2"));
    }

}
