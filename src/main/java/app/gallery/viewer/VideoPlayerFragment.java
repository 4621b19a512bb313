/*
 * Plays one video in a pager page through a MediaPlayer drawn on a SurfaceView. onViewCreated
 * wires the controls and the surface callback. onResume makes the player and prepares it
 * asynchronously, and the surface callbacks attach or detach the display, whichever side is ready
 * first. While playing, a main-thread runnable polls the position every 100 ms. onPause only
 * pauses; onDestroyView releases the player and nulls the binding that later callbacks check.
 */
package app.gallery.viewer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milelia.security.R;
import com.milelia.security.databinding.VideoPlayerBinding;

import java.io.IOException;

import app.util.CommonUtils;

/**
 * Plays the file given by the video_path argument on a surface, with play/pause, a seek bar and
 * the times; the player lives from onResume until the view is destroyed.
 */
public final class VideoPlayerFragment extends Fragment implements SurfaceHolder.Callback {
    public VideoPlayerBinding binding;
    public String videoPath;
    /**
     * Main-looper handler, so the progress runnable touches views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    /** Set once the player is prepared; it gates seeking and play/pause. */
    public boolean surfaceReady;
    /**
     * Held in a field so that removeCallbacks gets the same instance that was posted; a fresh
     * method reference would not match.
     */
    public final Runnable playbackRunnable = this::updateProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoPlayerBinding.bind(inflater.inflate(R.layout.fragment_video_player, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoPath = requireArguments().getString("video_path");
        long dateTaken = requireArguments().getLong("date_taken");
        // getLong gives 0 when the key is absent, so 0 or less leaves the date label as laid out.
        if (dateTaken > 0) {
            binding.dateText.setText(CommonUtils.formatDate(dateTaken) + ", " + CommonUtils.formatClockTime(dateTaken));
        }
        // Disabled here; togglePlayback also ignores taps until surfaceReady is set.
        binding.playPauseButton.setEnabled(false);
        binding.playPauseButton.setOnClickListener(v -> togglePlayback());
        binding.seekBar.setOnSeekBarChangeListener(new SeekListener(this, 1));
        binding.surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A player kept from an earlier resume is reused, so returning from a pause does not
        // reload the file.
        if (mediaPlayer != null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(videoPath);
        } catch (IOException e) {
            return;
        }
        SurfaceHolder holder = binding.surfaceView.getHolder();
        // The surface may already exist if surfaceCreated ran before there was a player; otherwise
        // surfaceCreated attaches it later.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            player.setDisplay(holder);
        }
        player.setOnPreparedListener(new PreparedListener(player, this));
        player.setOnCompletionListener(new CompletionListener(this, player, 1));
        player.setOnErrorListener(new ErrorListener(1));
        player.prepareAsync();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(playbackRunnable);
        // Checks surfaceReady first, so isPlaying and pause only reach a prepared player.
        if (mediaPlayer != null && surfaceReady && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        updatePlayPauseIcon(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(playbackRunnable);
        if (mediaPlayer != null) {
            // After release, the nulled fields make the surface callbacks, togglePlayback and
            // updateProgress do nothing.
            mediaPlayer.release();
        }
        mediaPlayer = null;
        surfaceReady = false;
        binding = null;
    }

    public void togglePlayback() {
        MediaPlayer player = mediaPlayer;
        if (!surfaceReady || player == null) {
            return;
        }
        // Playing: pause and stop polling. Paused: start and post one poll, which then reschedules
        // itself.
        if (player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(playbackRunnable);
        } else {
            player.start();
            handler.post(playbackRunnable);
        }
        // The icon follows isPlaying as read after the call.
        updatePlayPauseIcon(player.isPlaying());
    }

    public void updatePlayPauseIcon(boolean playing) {
        if (binding != null) {
            binding.playPauseButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    private void updateProgress() {
        MediaPlayer player = mediaPlayer;
        if (player == null || binding == null) {
            return;
        }
        // The seek bar takes the position in milliseconds as its progress.
        binding.seekBar.setProgress(player.getCurrentPosition());
        binding.currentTimeText.setText(CommonUtils.formatMinutesSeconds(player.getCurrentPosition()));
        binding.totalTimeText.setText(CommonUtils.formatMinutesSeconds(player.getDuration()));
        // Reschedules every 100 ms only while playing; after a pause or the end of playback, the
        // last poll stops the loop.
        if (player.isPlaying()) {
            handler.postDelayed(playbackRunnable, 100);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching stops the player from drawing to a surface that is going away.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
