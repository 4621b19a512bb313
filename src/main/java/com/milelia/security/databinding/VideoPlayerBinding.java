package com.milelia.security.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milelia.security.R;

/** View binding of the viewer's video page (layout fragment_video_player), written by hand. */
public final class VideoPlayerBinding {
    public final ConstraintLayout root;
    public final SurfaceView surfaceView;
    public final ImageView playPauseButton;
    public final SeekBar seekBar;
    public final TextView dateText;
    public final TextView currentTimeText;
    public final TextView totalTimeText;

    private VideoPlayerBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.surfaceView = root.findViewById(R.id.videoSurface);
        this.playPauseButton = root.findViewById(R.id.play_button);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.dateText = root.findViewById(R.id.txt_date);
        this.currentTimeText = root.findViewById(R.id.txtCurrentTime);
        this.totalTimeText = root.findViewById(R.id.txtTotalTime);
    }

    public static VideoPlayerBinding bind(View root) {
        return new VideoPlayerBinding(root);
    }
}
