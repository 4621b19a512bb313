/*
 * Handles the gallery screen's clicks, one listener object per view, with kind choosing the
 * action: relock and go to passcode entry, finish the activity, or open passcode creation. Kind 0
 * and any unknown kind fall through to do nothing.
 */
package gallery;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.gallery.all_media.GalleryFragment;

/**
 * The gallery screen's clicks by kind: 0 the root (taken so touches do not fall through), 1 the
 * lock button (lock the secrets again: the passcode is asked for before they open next time), 2 the
 * back button (leave the gallery), 3 the offer card (create a passcode).
 */
public final class ClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final int kind;

    public ClickListener(GalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The flag is cleared before navigating, so the enter-passcode screen finds the
                // gallery locked.
                fragment.passcodeViewModel.setPasscodeJustEntered(false);
                NavHostFragment.findNavController(fragment).navigate(R.id.enterPasscodeFragment);
                return;
            case 2:
                fragment.requireActivity().finish();
                return;
            case 3:
                NavHostFragment.findNavController(fragment).navigate(R.id.passcodeFragment);
                return;
            // Kind 0 and unknown kinds do nothing; the click is still consumed by the root view.
            default:
        }
    }
}
