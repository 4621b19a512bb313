/*
 * Resets a player fragment to its start when playback ends. Mode 0 casts the fragment to
 * AudioPlayerFragment, and any other mode casts it to VideoPlayerFragment. Both branches then zero
 * the seek bar and elapsed time, show the total duration, stop the progress task, show the play
 * icon and seek the player back to 0.
 */
package app.gallery.viewer;

import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    // 0 for the audio player, any other value for the video player
    public final int mode;
    public final Fragment fragment;
    public final MediaPlayer player;

    public CompletionListener(Fragment fragment, MediaPlayer player, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) this.fragment;
                // This progress change is not from the user, so SeekListener does not issue a seek
                // in response.
                audioPlayerFragment.binding.seekBar.setProgress(0);
                audioPlayerFragment.binding.currentTimeText.setText(CommonUtils.formatMinutesSeconds(0));
                audioPlayerFragment.binding.totalTimeText.setText(CommonUtils.formatMinutesSeconds(player.getDuration()));
                audioPlayerFragment.handler.removeCallbacks(audioPlayerFragment.progressRunnable);
                audioPlayerFragment.setPlayIcon(false);
                // Kept true so the finished player still counts as ready: seeking and onResume
                // then work on it without preparing it again.
                audioPlayerFragment.prepared = true;
                MediaPlayer audioPlayer = audioPlayerFragment.mediaPlayer;
                if (audioPlayer != null) {
                    // Rewinds the fragment's current player to 0 ms, so the next start plays from
                    // the beginning.
                    audioPlayer.seekTo(0);
                    return;
                }
                return;
            default:
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.fragment;
                videoPlayerFragment.binding.seekBar.setProgress(0);
                videoPlayerFragment.binding.currentTimeText.setText(CommonUtils.formatMinutesSeconds(0));
                videoPlayerFragment.binding.totalTimeText.setText(CommonUtils.formatMinutesSeconds(player.getDuration()));
                videoPlayerFragment.handler.removeCallbacks(videoPlayerFragment.playbackRunnable);
                videoPlayerFragment.updatePlayPauseIcon(false);
                videoPlayerFragment.surfaceReady = true;
                MediaPlayer videoPlayer = videoPlayerFragment.mediaPlayer;
                if (videoPlayer != null) {
                    videoPlayer.seekTo(0);
                    return;
                }
                return;
        }
    }
}
