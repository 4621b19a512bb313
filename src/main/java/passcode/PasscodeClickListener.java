/*
 * Handles clicks on lock buttons, told apart by kind. Only kind 2 acts: it marks the passcode as
 * no longer just entered, then finishes the owner fragment's activity. Other kinds ignore the
 * click.
 */
package passcode;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.milelia.security.viewmodels.PasscodeViewModel;

/**
 * The lock button by kind; 2 is the media viewer's: it locks the gallery again (the passcode must be
 * typed before the secrets open next time) and leaves the gallery.
 */
public final class PasscodeClickListener implements View.OnClickListener {
    public final PasscodeViewModel viewModel;
    public final int kind;
    public final Object owner;

    public PasscodeClickListener(PasscodeViewModel viewModel, int kind, Object owner) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing, and only kind 2 needs owner to be a Fragment with an activity.
        if (kind == 2) {
            // The flag is cleared before the activity finishes, so the next opening of the secrets
            // asks for the passcode.
            viewModel.setPasscodeJustEntered(false);
            ((Fragment) owner).requireActivity().finish();
        }
    }
}
