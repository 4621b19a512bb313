package com.milelia.security.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The name the transmitting camera screen builds its binding under: the one binding of layout
 * activity_transmitter_camera, ActivityTransmitterCameraBinding, which its state collector reads.
 */
public final class TransmitterCameraBinding extends ActivityTransmitterCameraBinding {
    public TransmitterCameraBinding(ConstraintLayout root, FrameLayout cameraView, TextView infoText,
                                    ImageView senaryButton, ImageView connectedIcon, ImageView quaternaryButton,
                                    ImageView tertiaryButton, ImageView primaryButton, ImageView secondaryButton,
                                    LinearLayout layoutSetting, TextView durationText, ProgressBar pbConnecting,
                                    RecyclerView itemList, TextView statusText, TextView timerText,
                                    TextView quinaryButton) {
        super(root, cameraView, infoText, senaryButton, connectedIcon, quaternaryButton, tertiaryButton, primaryButton,
                secondaryButton, layoutSetting, durationText, pbConnecting, itemList, statusText, timerText,
                quinaryButton);
    }
}
