/*
 * Serves as both an activity-result callback and a tab-configuration strategy, doing only the work
 * its kind names; a call that does not match the kind is ignored. Permission results go through
 * allGranted, which accepts either a single Boolean or a permission map. Refusals go through
 * denied, which shows a toast only when the target is an attached fragment.
 */
package app.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.milelia.security.R;
import com.milelia.security.data.video.encoder.WebRtcMediaAudioEncoder;
import com.milelia.security.presentation.camera.mode.CameraModeFragment;
import com.milelia.security.presentation.common.mode.ModeSelectionFragment;
import com.milelia.security.presentation.microphone.mode.MicrophoneModeFragment;

import java.util.Map;

/**
 * A callback whose kind says what its target is and what it does.
 * <ul>
 * <li>0: CameraModeFragment's permissions result (a map of permission to granted): all granted opens
 * the selected camera mode.</li>
 * <li>2: with CameraFragment, its storage-permission result: a refusal is told in a toast. With a
 * video encoder (FrameRenderer's recorder), the encoder is only held in {@link #target}.</li>
 * <li>3: ModeSelectionFragment's permission result: granted opens the option that asked
 * ({@link #pendingOption}: 0 the receiving side, 1 the transmitting side).</li>
 * <li>4: the gallery's tab configuration: each tab's custom view with the page's icon and title (records, videos, secrets).</li>
 * <li>6: MicrophoneModeFragment's RECORD_AUDIO result: granted opens the selected microphone mode.</li>
 * <li>15: the call's audio samples for a WebRtcMediaAudioEncoder ({@link #onSamplesCaptured}).</li>
 * </ul>
 */
public final class PermissionCallback implements ActivityResultCallback,
        TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;
    /** Kind 3: the option (0 receive, 1 transmit) whose click launched the permission request. */
    public static volatile int pendingOption = 0;

    /**
     * Indexed by tab position together with GALLERY_ICONS, so positions must stay within 0 to 2 or
     * the lookup throws.
     */
    private static final int[] GALLERY_TITLES = {R.string.gallery_records, R.string.gallery_videos,
            R.string.gallery_secrets};
    private static final int[] GALLERY_ICONS = {R.drawable.ic_mic, R.drawable.ic_record, R.drawable.ic_lock};

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                if (allGranted(result)) {
                    ((CameraModeFragment) target).onModeButtonClick();
                } else {
                    denied();
                }
                return;
            case 2:
                // When the target is the encoder, the instanceof test fails, so that instance does
                // nothing here.
                if (target instanceof Fragment && !allGranted(result)) {
                    denied();
                }
                return;
            case 3:
                if (allGranted(result)) {
                    ModeSelectionFragment fragment = (ModeSelectionFragment) target;
                    // pendingOption is static, one value shared by every instance. Any value other
                    // than 1 opens the receiver.
                    if (pendingOption == 1) {
                        fragment.openTransmitterActivity();
                    } else {
                        fragment.openReceiverActivity();
                    }
                } else {
                    denied();
                }
                return;
            case 6:
                if (allGranted(result)) {
                    ((MicrophoneModeFragment) target).openSelectedMode();
                } else {
                    denied();
                }
                return;
            default:
        }
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind != 4) {
            return;
        }
        // Inflated with no parent; tab.parent only supplies the context for the inflater.
        View view = LayoutInflater.from(tab.parent.getContext()).inflate(R.layout.item_gallery_tab, null, false);
        ((ImageView) view.findViewById(R.id.gallery_tab_icon)).setImageResource(GALLERY_ICONS[position]);
        ((TextView) view.findViewById(R.id.gallery_tab_text)).setText(GALLERY_TITLES[position]);
        tab.setCustomView(view);
    }

    /** Kind 15: one block of the call's PCM, handed to the encoder. */
    public void onSamplesCaptured(short[] pcm) {
        // Other kinds drop the samples.
        if (kind == 15) {
            WebRtcMediaAudioEncoder.dispatchSamplesCaptured((WebRtcMediaAudioEncoder) target, pcm);
        }
    }

    private static boolean allGranted(Object result) {
        // A single-permission request returns a Boolean, and a multiple-permission request returns
        // a map of permission to granted.
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        if (result instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) result;
            // An empty map counts as refused because nothing in it was granted. A map such as
            // CAMERA true with RECORD_AUDIO false also gives false.
            if (map.isEmpty()) {
                return false;
            }
            for (Object granted : map.values()) {
                if (!Boolean.TRUE.equals(granted)) {
                    return false;
                }
            }
            return true;
        }
        // Any other result, null included, counts as refused.
        return false;
    }

    private void denied() {
        // The context check keeps requireContext from throwing when the fragment is already
        // detached by the time the result arrives.
        if (target instanceof Fragment && ((Fragment) target).getContext() != null) {
            Fragment fragment = (Fragment) target;
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }
    }
}
