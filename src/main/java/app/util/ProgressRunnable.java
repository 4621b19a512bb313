package app.util;

import android.media.MediaPlayer;

import app.gallery.viewer.AudioPlayerFragment;

/**
 * A repeating progress update told apart by kind: 1 moves the audio page's seek bar and times to
 * the player's position, again every updateIntervalMs while it plays.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ProgressRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                AudioPlayerFragment fragment = (AudioPlayerFragment) owner;
                MediaPlayer player = fragment.mediaPlayer;
                if (player == null || fragment.binding == null) {
                    return;
                }
                int position = player.getCurrentPosition();
                fragment.binding.seekBar.setProgress(position);
                fragment.binding.currentTimeText.setText(CommonUtils.formatMinutesSeconds(position));
                fragment.binding.totalTimeText.setText(CommonUtils.formatMinutesSeconds(player.getDuration()));
                if (player.isPlaying()) {
                    fragment.handler.postDelayed(this, fragment.updateIntervalMs);
                }
                return;
            }
            default:
        }
    }
}
