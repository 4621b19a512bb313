package app.permission;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.View;

import app.gallery.coroutines.AudioPlayerFragment;

import com.milelia.security.presentation.camera.mode.CameraModeFragment;

/**
 * One click listener for several screens, told apart by kind: 0 the camera-mode start button
 * (asks for the camera and microphone), 2 plays or pauses the audio page's player, with its
 * waveform capture and progress updates.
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
            case 0: {
                // The camera-mode start button: the camera and the microphone are asked for first;
                // PermissionCallback kind 0 starts the selected mode once they are granted.
                CameraModeFragment fragment = (CameraModeFragment) owner;
                if (fragment.activityResultLauncher != null) {
                    fragment.activityResultLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                }
                return;
            }
            default:
        }
    }
}
