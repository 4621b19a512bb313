/*
 * Routes a click to one screen's action, chosen by the kind fixed at construction. owner must be
 * the type that kind casts to, or the click throws ClassCastException. Permission-gated kinds run
 * their action at once when granted; otherwise they launch the owner's request, and its result
 * callback finishes the job. granted and back are helpers shared by those kinds and the back
 * arrow.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.CameraModeFragment;
import com.milelia.security.presentation.gallery.MediaActivity;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.microphone.mode.MicrophoneModeFragment;

import app.gallery.viewer.AudioPlayerFragment;

/**
 * One click listener for several screens, told apart by kind: 0 the camera-mode screen's open button
 * (camera and microphone permissions, then the selected mode), 1 the mode chooser's back arrow, 2 plays
 * or pauses the audio page's player, with its waveform capture and progress updates, 4 the main
 * screen's lock (opens the gallery, which asks for the passcode when one is set), 5 the main screen's
 * profile button (settings), 6 the microphone-mode screen's open button (RECORD_AUDIO, then the
 * selected mode), 8 the passcode entry's back arrow.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; kinds with no case, such as 3 or 7, make a click do nothing.
     */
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
                // Before the player is prepared, or once it is null, a click does nothing, so
                // pause and start are never called on it.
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
                    // Removing the posted runnable stops progress updates while paused; the start
                    // branch posts it again.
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
                CameraModeFragment fragment = (CameraModeFragment) owner;
                // Both permissions must be granted. The same array goes to the launcher, so one
                // request covers both.
                String[] needed = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                if (granted(fragment.requireContext(), needed)) {
                    fragment.onModeButtonClick();
                } else {
                    fragment.activityResultLauncher.launch(needed);
                }
                return;
            }
            case 1:
                back((Fragment) owner);
                return;
            case 8:
                // As back on this screen (BackPressCallback 6): the gallery activity closes.
                ((Fragment) owner).requireActivity().finish();
                return;
            case 4: {
                MainActivity activity = (MainActivity) owner;
                activity.startActivity(new Intent(activity, MediaActivity.class));
                return;
            }
            case 5:
                ((NavController) owner).navigate(R.id.settingsFragment);
                return;
            case 6: {
                MicrophoneModeFragment fragment = (MicrophoneModeFragment) owner;
                // Only RECORD_AUDIO is needed here. This screen's launcher takes a single string,
                // where case 0's takes an array.
                if (granted(fragment.requireContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
                    fragment.openSelectedMode();
                } else {
                    ((ActivityResultLauncher<Object>) fragment.resultLauncher).launch(Manifest.permission.RECORD_AUDIO);
                }
                return;
            }
            default:
        }
    }

    /**
     * Gives true only when every permission is granted and stops at the first that is not. An
     * empty array gives true.
     */
    private static boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Back from a screen of a navigation graph; the activity closes when nothing is left to pop. */
    private static void back(Fragment fragment) {
        // popBackStack returns false when nothing is left to pop, and then the activity finishes
        // instead of staying on an empty host.
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            fragment.requireActivity().finish();
        }
    }
}
