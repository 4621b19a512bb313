/*
 * One listener class serves every settings row, chosen by the kind given at construction.
 * Navigation rows use the fragment's NavController. The auto-photo row opens a single-choice
 * dialog that writes the chosen index to the fragment's shared preferences and refreshes the row's
 * label. The browser and share rows go through open, which turns a missing handling app into a
 * toast.
 */
package settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;
import com.milelia.security.presentation.settings.SettingsFragment;

import app.util.CommonUtils;

/**
 * The settings screen's rows, told apart by kind: 0 passcode (opens the passcode creation), 1 auto
 * photo (pick an interval from {@link CommonUtils#durationOptions}, stored by index under
 * {@code sp_auto_photo}, index 0 meaning off, and shown in the row's label), 2 privacy policy (the
 * page in a browser), 3 feedback (the support e-mail), 4 share the app (its store link), 5 back.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The label of an auto-photo index: "Off" for 0, else the interval in seconds. */
    public static String autoPhotoLabel(SettingsFragment fragment, int index) {
        // Index 0 and any index outside the options array read as off, so a stored value the array
        // no longer covers cannot crash; unlike the dialog items, the label is the bare option
        // string without the seconds format.
        if (index <= 0 || index >= CommonUtils.durationOptions.length) {
            return fragment.getString(R.string.auto_photo_off);
        }
        return CommonUtils.durationOptions[index];
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigate(R.id.passcodeFragment);
                return;
            case 1:
                pickAutoPhotoInterval();
                return;
            case 2:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))));
                return;
            case 3:
                CommonUtils.sendFeedbackEmail(fragment.requireContext(), fragment.getString(R.string.settings_feedback_body));
                return;
            case 4: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // share_text takes two format arguments: the app name, then the package name.
                send.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_text,
                        fragment.getString(R.string.app_name), fragment.requireContext().getPackageName()));
                // A chooser makes the user pick the receiving app each time.
                open(Intent.createChooser(send, fragment.getString(R.string.share)));
                return;
            }
            case 5:
                // popBackStack returns false when nothing is left to pop; the activity is then
                // finished instead.
                if (!NavHostFragment.findNavController(fragment).popBackStack()) {
                    fragment.requireActivity().finish();
                }
                return;
            // Unknown kinds do nothing.
            default:
        }
    }

    private void pickAutoPhotoInterval() {
        String[] labels = new String[CommonUtils.durationOptions.length];
        for (int i = 0; i < labels.length; i++) {
            // Item 0 is off and the others format durationOptions[i] into the seconds string, so
            // an item's position equals the index stored for it.
            labels[i] = i == 0 ? fragment.getString(R.string.auto_photo_off)
                    : fragment.getString(R.string.auto_photo_seconds, CommonUtils.durationOptions[i]);
        }
        // The stored index preselects an item; with nothing stored, the default 0 preselects off.
        int current = fragment.sharedPreferences.getInt("sp_auto_photo", 0);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.auto_photo_setting)
                .setSingleChoiceItems(labels, current, (dialog, which) -> {
                    // apply saves in the background; the label below is updated at once from the
                    // same index.
                    fragment.sharedPreferences.edit().putInt("sp_auto_photo", which).apply();
                    // binding is checked because the view may be gone by the time the dialog is
                    // answered.
                    if (fragment.binding != null) {
                        fragment.binding.tvAutoPhotoDuration.setText(autoPhotoLabel(fragment, which));
                    }
                    dialog.dismiss();
                })
                .show();
    }

    private void open(Intent intent) {
        try {
            // ActivityNotFoundException means no app handles the intent; the user then sees the
            // no-client toast, which shares its text with the e-mail case.
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException none) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.send_email_no_client), Toast.LENGTH_SHORT).show();
        }
    }
}
