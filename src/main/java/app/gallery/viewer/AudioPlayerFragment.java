/*
 * Plays one audio file named by the "audio_path" argument, with a seek bar, elapsed and total time
 * labels, a play button and a waveform view. onCreateView binds the views. onViewCreated reads the
 * arguments and wires the button and seek bar. onResume creates the MediaPlayer and prepares it
 * asynchronously, after which PreparedListener builds the Visualizer, enables the button and posts
 * the progress task to the main-thread handler. The listeners in this package read and write the
 * public fields mediaPlayer, prepared, visualizer, binding and handler, so those fields are shared
 * state. Playback is paused and restored through wasPlaying, and the visualizer and player are
 * released in onDestroyView and onDestroy.
 */
package app.gallery.viewer;

import androidx.viewbinding.ViewBindings;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import java.io.IOException;

import app.permission.ActionClickListener;
import app.util.ProgressRunnable;
import app.util.CommonUtils;
import com.milelia.security.databinding.AudioPlayerBinding;
import com.milelia.security.R;
import com.milelia.security.presentation.custom.AudioWaveView;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that reaches the views through
     * it needs the view to exist at that moment.
     */
    public AudioPlayerBinding binding;
    public String audioPath;
    /**
     * Built on the main looper, so work posted to it runs on the UI thread, where views may be
     * changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long updateIntervalMs = 100;
    public final ProgressRunnable progressRunnable;
    /**
     * Created lazily in onResume and released only in onDestroy, so one player serves the fragment
     * across pause and resume.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True once preparation has finished, set by PreparedListener and again on completion. It
     * gates seeking and decides whether onResume resumes playback or prepares again.
     */
    public boolean prepared;
    /**
     * Created by PreparedListener on the player's audio session and released together with the
     * view.
     */
    public Visualizer visualizer;
    /**
     * Set in onPause from the player's state, so onResume restarts playback only if audio was
     * running before the pause.
     */
    public boolean wasPlaying;

    public AudioPlayerFragment() {
        // Built once, so the same instance can be posted to the handler and later removed from it,
        // since removeCallbacks matches by identity.
        this.progressRunnable = new ProgressRunnable(1, this);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_audio_player, container, false);
        // Views are checked in order; missingId keeps the last ID tried, so the exception names the
        // first missing view.
        int missingId = R.id.audioWave;
        AudioWaveView audioWaveView = (AudioWaveView) ViewBindings.findChildViewById(inflate, R.id.audioWave);
        if (audioWaveView != null) {
            missingId = R.id.guidelineCenter;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guidelineCenter)) != null) {
                missingId = R.id.guidelineStart;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guidelineStart)) != null) {
                    missingId = R.id.play_button;
                    ImageView playButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.play_button);
                    if (playButton != null) {
                        missingId = R.id.seekBar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBar);
                        if (seekBar != null) {
                            missingId = R.id.txt_date;
                            TextView dateText = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_date);
                            if (dateText != null) {
                                missingId = R.id.txtCurrentTime;
                                TextView currentTimeText = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtCurrentTime);
                                if (currentTimeText != null) {
                                    missingId = R.id.txtTotalTime;
                                    TextView totalTimeText = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtTotalTime);
                                    if (totalTimeText != null) {
                                        this.binding = new AudioPlayerBinding((ConstraintLayout) inflate, audioWaveView, playButton, seekBar, dateText, currentTimeText, totalTimeText);
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // The player outlives the view and is released only here. Clearing prepared afterwards
        // stops other code from treating the released player as ready.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.mediaPlayer = null;
        this.prepared = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes queued progress runs before the visualizer and binding are torn down, so none is
        // left to run against a view that no longer exists.
        this.handler.removeCallbacks(this.progressRunnable);
        Visualizer visualizer = this.visualizer;
        if (visualizer != null) {
            visualizer.release();
        }
        this.visualizer = null;
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.progressRunnable);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Read before pausing, because isPlaying would report false after pause() and onResume
            // would then never restart playback.
            this.wasPlaying = mediaPlayer.isPlaying();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                Visualizer visualizer = this.visualizer;
                if (visualizer != null) {
                    // Waveform capture is switched off while paused and switched back on in
                    // onResume.
                    visualizer.setEnabled(false);
                }
            }
        }
        // The play icon is shown even when nothing was playing or the player is still null.
        setPlayIcon(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // A prepared player already has its data source loaded, so only playback and the progress
        // display need restoring.
        if (this.prepared) {
            if (this.wasPlaying) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                Visualizer visualizer = this.visualizer;
                if (visualizer != null) {
                    visualizer.setEnabled(true);
                }
                setPlayIcon(true);
            }
            // Runs the progress task once, directly on this thread, instead of posting it to the
            // handler.
            this.progressRunnable.run();
            return;
        }
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // reset returns the player to the idle state that setDataSource requires, whether the
            // player is new or reused after an earlier failed prepare.
            player.reset();
            try {
                player.setDataSource(this.audioPath);
            } catch (IOException e) {
                // A missing or unreadable file goes to the error listener; the player stays idle.
                new ErrorListener(0).onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                return;
            }
            // Preparation runs asynchronously, and PreparedListener completes the setup when it
            // finishes.
            player.prepareAsync();
            player.setOnPreparedListener(new PreparedListener(this, player));
            player.setOnCompletionListener(new CompletionListener(this, player, 0));
            // Errors reported during or after preparation go to the same listener, which returns
            // true so the completion listener is not called for them.
            player.setOnErrorListener(new ErrorListener(0));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Read each time the view is created; onResume uses it as the data source.
        this.audioPath = requireArguments().getString("audio_path");
        long dateTaken = requireArguments().getLong("date_taken");
        // A date of 0 or less leaves the label as laid out. A missing argument also gives 0,
        // because getLong returns 0 by default.
        if (dateTaken > 0) {
            String dateLabel = CommonUtils.formatDate(dateTaken) + ", " + CommonUtils.formatClockTime(dateTaken);
            AudioPlayerBinding audioPlayerBinding = this.binding;
            Intrinsics.checkNotNull(audioPlayerBinding);
            audioPlayerBinding.dateText.setText(dateLabel);
        }
        // Disabled until PreparedListener enables it, so the button cannot act on an unprepared
        // player.
        this.binding.playButton.setEnabled(false);
        this.binding.playButton.setOnClickListener(new ActionClickListener(2, this));
        // Mode 0 makes SeekListener treat this fragment as the audio player.
        this.binding.seekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));
    }

    // Switches the play button between its playing and paused icon
    public final void setPlayIcon(boolean playing) {
        if (playing) {
            this.binding.playButton.setImageResource(R.drawable.ic_pause);
        } else {
            this.binding.playButton.setImageResource(R.drawable.ic_play);
        }
    }
}
