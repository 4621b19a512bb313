package app.permission;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.View;

import app.gallery.coroutines.AudioPlayerFragment;

/**
 * One click listener for several screens, told apart by kind: 2 plays or pauses the audio page's
 * player, with its waveform capture and progress updates; 8 closes the passcode unlock screen's
 * activity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                AudioPlayerFragment fragment = (AudioPlayerFragment) owner;
                MediaPlayer player = fragment.mediaPlayer;
                if (!fragment.prepared || player == null) {
                    return;
                }
                Visualizer visualizer = fragment.visualizer;
                if (player.isPlaying()) {
                    player.pause();
                    if (visualizer != null) {
                        visualizer.setEnabled(false);
                    }
                    fragment.setPlayIcon(false);
                    fragment.handler.removeCallbacks(fragment.progressRunnable);
                } else {
                    player.start();
                    if (visualizer != null) {
                        visualizer.setEnabled(true);
                    }
                    fragment.setPlayIcon(true);
                    fragment.handler.post(fragment.progressRunnable);
                }
                return;
            }
            case 8:
                // The passcode unlock screen's close button: leave what the passcode protects.
                ((androidx.fragment.app.Fragment) owner).requireActivity().finish();
                return;
            default:
        }
    }
}
