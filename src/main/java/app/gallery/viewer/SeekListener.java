/*
 * Forwards user drags on a player's seek bar to its MediaPlayer. Mode 0 targets
 * AudioPlayerFragment and any other mode targets VideoPlayerFragment. Each mode seeks only when
 * the fragment reports its player ready and the player exists. Touch start and stop do nothing in
 * either mode.
 */
package app.gallery.viewer;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    // 0 for the audio player, any other value for the video player
    public final int mode;
    public final Fragment fragment;

    public SeekListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void startTrackingAudio(SeekBar seekBar) {}

    private final void stopTrackingAudio(SeekBar seekBar) {}

    private final void startTrackingVideo(SeekBar seekBar) {}

    private final void stopTrackingVideo(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Progress set by code, such as the reset on completion, arrives with fromUser
                // false and is ignored, so position updates do not feed back into seeks.
                if (fromUser) {
                    AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) this.fragment;
                    MediaPlayer audioPlayer;
                    if (!audioPlayerFragment.prepared || (audioPlayer = audioPlayerFragment.mediaPlayer) == null) {
                        return;
                    }
                    // Progress is in milliseconds because the bar's max is the duration. For
                    // example, dragging to 30000 on a bar whose max is 60000 seeks to 30 seconds.
                    audioPlayer.seekTo(progress);
                    return;
                }
                return;
            default:
                if (fromUser) {
                    VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.fragment;
                    MediaPlayer videoPlayer;
                    if (!videoPlayerFragment.surfaceReady || (videoPlayer = videoPlayerFragment.mediaPlayer) == null) {
                        return;
                    }
                    videoPlayer.seekTo(progress);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
