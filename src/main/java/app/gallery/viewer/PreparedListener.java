/*
 * Finishes setup once a player fragment's MediaPlayer has prepared, and the constructor chosen
 * fixes the mode. In audio mode it creates a Visualizer on the player's audio session, marks the
 * fragment prepared, enables the play button, sizes the seek bar to the duration and posts the
 * progress task. In video mode it performs the matching steps on VideoPlayerFragment. Both modes
 * leave playback stopped with the play icon shown.
 */
package app.gallery.viewer;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Fragment fragment;
    // 0 for the audio player, 1 for the video player
    public final int mode;
    public final MediaPlayer player;

    public PreparedListener(AudioPlayerFragment fragment, MediaPlayer mediaPlayer) {
        this.mode = 0;
        this.fragment = fragment;
        this.player = mediaPlayer;
    }

    public PreparedListener(MediaPlayer mediaPlayer, VideoPlayerFragment fragment) {
        this.mode = 1;
        this.player = mediaPlayer;
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Fragment fragment = this.fragment;
        MediaPlayer boundPlayer = this.player;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNull(mediaPlayer);
                AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) fragment;
                audioPlayerFragment.getClass();
                Visualizer visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                // Index 1 of the capture size range is the largest size, so each waveform capture
                // holds as many samples as the Visualizer allows.
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                // Capture stays off until playback starts; onResume enables it and onPause
                // disables it.
                visualizer.setEnabled(false);
                // Requests waveform data but not FFT data, at the highest capture rate, so only
                // onWaveFormDataCapture receives buffers.
                visualizer.setDataCaptureListener(new VisualizerCaptureListener(audioPlayerFragment), Visualizer.getMaxCaptureRate(), true, false);
                audioPlayerFragment.visualizer = visualizer;
                audioPlayerFragment.prepared = true;
                audioPlayerFragment.binding.playButton.setEnabled(true);
                // The duration is in milliseconds, so seek bar progress maps directly onto the
                // positions passed to seekTo.
                audioPlayerFragment.binding.seekBar.setMax(boundPlayer.getDuration());
                audioPlayerFragment.setPlayIcon(false);
                audioPlayerFragment.handler.post(audioPlayerFragment.progressRunnable);
                return;
            default:
                // Starting and then pausing at once leaves the video player in the paused state
                // rather than just prepared.
                boundPlayer.start();
                boundPlayer.pause();
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) fragment;
                videoPlayerFragment.surfaceReady = true;
                videoPlayerFragment.binding.playPauseButton.setEnabled(true);
                videoPlayerFragment.binding.seekBar.setMax(boundPlayer.getDuration());
                videoPlayerFragment.updatePlayPauseIcon(false);
                videoPlayerFragment.handler.post(videoPlayerFragment.playbackRunnable);
                return;
        }
    }
}
