/*
 * Holds the settings screen's views, set once by the constructor in declared order with no lookup
 * or checks. The root is a ScrollView, so the rows it holds can extend past the screen height.
 */
package com.milelia.security.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the settings screen (layout fragment_settings), written by hand. */
public final class SettingsFragmentBinding {
    public final ScrollView root;
    public final ImageView iconButton;
    /**
     * Five tappable rows, all ConstraintLayouts, taken in alphabetical order: auto photo,
     * feedback, passcode, privacy, share.
     */
    public final ConstraintLayout layoutAutoPhoto, layoutFeedback, layoutPasscode, layoutPrivacy, layoutShare;
    /**
     * Display texts for the auto photo duration and the version; the binding stores them but never
     * sets their content.
     */
    public final TextView tvAutoPhotoDuration, tvVersion;

    public SettingsFragmentBinding(ScrollView root, ImageView iconButton, ConstraintLayout layoutAutoPhoto,
                                   ConstraintLayout layoutFeedback, ConstraintLayout layoutPasscode,
                                   ConstraintLayout layoutPrivacy, ConstraintLayout layoutShare,
                                   TextView tvAutoPhotoDuration, TextView tvVersion) {
        this.root = root;
        this.iconButton = iconButton;
        this.layoutAutoPhoto = layoutAutoPhoto;
        this.layoutFeedback = layoutFeedback;
        this.layoutPasscode = layoutPasscode;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutShare = layoutShare;
        this.tvAutoPhotoDuration = tvAutoPhotoDuration;
        this.tvVersion = tvVersion;
    }
}
