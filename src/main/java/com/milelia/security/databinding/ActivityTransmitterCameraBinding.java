/*
 * Only a constructor: there is no inflate or bind, so the caller finds the views and passes them
 * in. Several role-named fields are the very same objects as the ordinal ones (btnFlash is
 * tertiaryButton, ivMute and btnMute are quaternaryButton), so a listener or image set through one
 * shows through the other. tvStatus, ivConnected, tvDuration and tvTimer hold the info, connected
 * icon, duration and timer arguments.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the transmitting camera screen (layout activity_transmitter_camera), written by
 * hand. The screen reads the controls by their order (primary: leave, secondary: settings panel,
 * tertiary: microphone, quaternary: mute, quinary: permissions, senary: next camera); the state
 * collector reads the same views by their roles.
 */
public final class ActivityTransmitterCameraBinding {
    public final ConstraintLayout root;
    public final FrameLayout cameraView;
    public final ImageView primaryButton, secondaryButton, tertiaryButton, quaternaryButton, senaryButton;
    public final TextView quinaryButton;
    public final RecyclerView itemList;
    public final TextView statusText;
    public final LinearLayout layoutSetting;
    public final ImageView btnFlash, ivMute;
    /**
     * pbConnecting is stored as a plain View although a ProgressBar is passed; ProgressBar methods
     * need a cast.
     */
    public final View btnMute, pbConnecting, ivConnected;
    public final TextView tvDuration, tvTimer, tvStatus;

    /**
     * The parameter order differs from the field order (senaryButton is the fourth argument,
     * primaryButton the eighth), and the many ImageView parameters are not told apart by the
     * compiler, so swapped arguments compile.
     */
    public ActivityTransmitterCameraBinding(ConstraintLayout root, FrameLayout cameraView, TextView infoText,
                                            ImageView senaryButton, ImageView connectedIcon, ImageView quaternaryButton,
                                            ImageView tertiaryButton, ImageView primaryButton, ImageView secondaryButton,
                                            LinearLayout layoutSetting, TextView durationText, ProgressBar pbConnecting,
                                            RecyclerView itemList, TextView statusText, TextView timerText,
                                            TextView quinaryButton) {
        this.root = root;
        this.cameraView = cameraView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.senaryButton = senaryButton;
        this.itemList = itemList;
        this.statusText = statusText;
        this.layoutSetting = layoutSetting;
        // Aliases, not copies: btnFlash and tertiaryButton are one view.
        this.btnFlash = tertiaryButton;
        this.ivMute = quaternaryButton;
        this.btnMute = quaternaryButton;
        this.pbConnecting = pbConnecting;
        this.ivConnected = connectedIcon;
        this.tvStatus = infoText;
        this.tvDuration = durationText;
        this.tvTimer = timerText;
    }
}
