/*
 * Handles a click on one side of the mode chooser by recording the choice, then either opening
 * that side's activity or asking for the permission it needs. The option is stored on the
 * MainViewModel and in the static PermissionCallback.pendingOption before any check, so the
 * permission result can still tell which side was picked. requiredPermission chooses from option
 * and the fragment's audioOnly flag.
 */
package app.modeselect;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.permission.PermissionCallback;
import com.milelia.security.presentation.common.mode.ModeSelectionFragment;
import com.milelia.security.viewmodels.MainViewModel;

/**
 * The chooser's two options: 0 opens the receiving side, 1 the transmitting side. The permission
 * the side needs (the camera for a camera transmitter, the microphone otherwise) is asked for
 * first; once it is held the side opens at once, else the fragment's launcher asks and
 * PermissionCallback kind 3 opens the side that asked (PermissionCallback.pendingOption).
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final MainViewModel viewModel;
    public final ModeSelectionFragment fragment;
    public final int option;

    public PermissionClickListener(MainViewModel viewModel, ModeSelectionFragment fragment, int option) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.option = option;
    }

    /** The permission the picked side needs. */
    public String requiredPermission() {
        // Only the transmitter side with audioOnly false needs the camera; option 1 with audioOnly
        // true, or option 0, asks for RECORD_AUDIO.
        if (option == 1 && !fragment.audioOnly) {
            return Manifest.permission.CAMERA;
        }
        return Manifest.permission.RECORD_AUDIO;
    }

    @Override
    public void onClick(View view) {
        viewModel.selectedOption = option;
        PermissionCallback.pendingOption = option;
        String permission = requiredPermission();
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            // Any option other than 1 opens the receiver side.
            if (option == 1) {
                fragment.openTransmitterActivity();
            } else {
                fragment.openReceiverActivity();
            }
            return;
        }
        // With no launcher the click only stores the option and opens nothing.
        if (fragment.permissionLauncher != null) {
            fragment.permissionLauncher.launch(permission);
        }
    }
}
