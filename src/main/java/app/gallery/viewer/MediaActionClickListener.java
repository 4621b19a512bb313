/*
 * A click listener for two unrelated screens: opening the viewer's current file in another app,
 * and typing one passcode digit. The constructor fixes the role and leaves the other role's fields
 * null or -1. onClick then branches on whether passcodeFragment is set. Typed digits accumulate in
 * the passcode view model's store, while opening reads the pager's current item and the adapter's
 * list.
 */
package app.gallery.viewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;
import com.milelia.security.presentation.password.EnterPasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.MediaItem;

/**
 * One click listener for two screens, told apart by the constructor used:
 * <ul>
 * <li>the viewer's action button ({@code (MediaContentFragment, MediaPagerAdapter, contentType)}):
 * opens the file shown in another app through the app's FileProvider;</li>
 * <li>a digit key of the passcode unlock screen ({@code (PasscodeViewModel, digit, EnterPasscodeFragment)}):
 * appends the digit to the code typed so far (the view model's first-round list); at 8 digits the
 * code is checked against {@code sp_passcode}. The right code sets {@code sp_passcode_just_entered}
 * and returns to what the passcode protects; a wrong one is refused and the typing starts over.</li>
 * </ul>
 */
public final class MediaActionClickListener implements View.OnClickListener {
    /**
     * Reaching this length triggers the check; the list is then emptied, so the next tap starts a
     * new code.
     */
    public static final int CODE_LENGTH = 8;

    public final MediaContentFragment fragment;
    public final MediaPagerAdapter adapter;
    public final int contentType;

    public final PasscodeViewModel passcodeViewModel;
    public final int digit;
    public final EnterPasscodeFragment passcodeFragment;

    public MediaActionClickListener(MediaContentFragment fragment, MediaPagerAdapter adapter, int contentType) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.contentType = contentType;
        this.passcodeViewModel = null;
        this.digit = -1;
        this.passcodeFragment = null;
    }

    public MediaActionClickListener(PasscodeViewModel passcodeViewModel, int digit, EnterPasscodeFragment passcodeFragment) {
        this.fragment = null;
        this.adapter = null;
        this.contentType = -1;
        this.passcodeViewModel = passcodeViewModel;
        this.digit = digit;
        this.passcodeFragment = passcodeFragment;
    }

    @Override
    public void onClick(View view) {
        if (passcodeFragment != null) {
            typeDigit();
        } else {
            openWith();
        }
    }

    private void typeDigit() {
        // Works on a copy so a new list object is set. Setting the same list after mutating it
        // would compare equal to the flow's current value, and observers would not be notified.
        List<Integer> typed = new ArrayList<>(passcodeViewModel.store.firstCode.getValue());
        if (typed.size() >= CODE_LENGTH) {
            return;
        }
        typed.add(digit);
        passcodeViewModel.store.firstCode.setValue(typed);
        // Example: with 7 digits typed, this tap makes 8 and falls through to the check; with 3
        // typed, it makes 4 and returns.
        if (typed.size() < CODE_LENGTH) {
            return;
        }
        StringBuilder code = new StringBuilder();
        for (Integer d : typed) {
            code.append(d);
        }
        // When no code has been saved, every 8-digit entry is refused.
        String saved = passcodeViewModel.prefs.getString("sp_passcode", "");
        // The list is emptied before the result is known, so a right code and a wrong code both
        // leave the keypad ready for a new entry.
        passcodeViewModel.store.firstCode.setValue(new ArrayList<>());
        if (saved != null && !saved.isEmpty() && PasscodeViewModel.passcodeMatches(code.toString(), saved)) {
            passcodeViewModel.setPasscodeJustEntered(true);
            NavHostFragment.findNavController(passcodeFragment).popBackStack();
        } else {
            Toast.makeText(passcodeFragment.requireContext(), "Wrong passcode", Toast.LENGTH_SHORT).show();
        }
    }

    private void openWith() {
        if (fragment.binding == null) {
            return;
        }
        int current = fragment.binding.viewPager.getCurrentItem();
        // Skips a pager position beyond the adapter's list, for example position 3 with 3 items,
        // which would otherwise throw IndexOutOfBoundsException.
        if (current >= adapter.items.size()) {
            return;
        }
        MediaItem item = adapter.items.get(current);
        // The authority is the package name plus .fileprovider and must match the provider
        // declared for the app; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(),
                fragment.requireContext().getPackageName() + ".fileprovider", new File(item.path()));
        // Any kind other than AUDIO or VIDEO is sent as an image.
        String type = item.kind() == MediaItem.AUDIO ? "audio/*" : item.kind() == MediaItem.VIDEO ? "video/*" : "image/*";
        // The read grant lets the chosen app open the content URI without holding a storage
        // permission of its own.
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(view, null));
    }
}
