/*
 * Keeps the mode carousels' page marks and caption in step with the selected page. kind and target
 * are fixed at construction and must match, because target is cast by kind. showPage does the
 * drawing that both carousels share.
 */
package app.permission;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.milelia.security.R;
import com.milelia.security.databinding.AudioControlsBinding;
import com.milelia.security.databinding.AudioPlayerBinding;
import com.milelia.security.presentation.camera.mode.CameraModeFragment;
import com.milelia.security.presentation.microphone.mode.MicrophoneModeFragment;

/**
 * The mode carousels' page callback. On each page selected, the two page marks under the pager show
 * which page is current and the caption names its mode. Kind 0: the camera carousel
 * (CameraModeFragment), which also re-checks its review banner, shown only past the first page.
 * Kind 1: the microphone carousel (MicrophoneModeFragment).
 */
public final class ModeChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Alpha for the mark of a page that is not current; the current page's mark gets full opacity.
     */
    private static final float MARK_OFF_ALPHA = 0.3F;

    public final int kind;
    public final Object target;

    public ModeChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                CameraModeFragment fragment = (CameraModeFragment) target;
                AudioControlsBinding binding = fragment.binding;
                // The binding is null once the view is gone, so a late page callback draws
                // nothing.
                if (binding == null) return;
                showPage(binding.firstImage, binding.secondImage, (TextView) binding.captionView, position,
                        R.string.mode_caption_single_camera, R.string.mode_caption_pair_camera);
                fragment.updateReviewVisibility();
                return;
            }
            case 1: {
                MicrophoneModeFragment fragment = (MicrophoneModeFragment) target;
                AudioPlayerBinding binding = fragment.binding;
                if (binding == null) return;
                showPage(binding.singleLayer, binding.tripleLayer, (TextView) binding.textTitle1, position,
                        R.string.mode_caption_single_mic, R.string.mode_caption_pair_mic);
                return;
            }
            // Other kinds ignore page changes.
            default:
                return;
        }
    }

    /** Page 0 is the phone on its own, page 1 the pair of phones. */
    private static void showPage(View singleMark, View pairMark, TextView caption, int position,
                                 int singleCaption, int pairCaption) {
        // Example: position 1 gives the single mark 0.3 and the pair mark 1.0, and the caption
        // becomes the pair caption. A position of 2 or more dims both marks and leaves the caption
        // as it was.
        if (singleMark != null) singleMark.setAlpha(position == 0 ? 1.0F : MARK_OFF_ALPHA);
        if (pairMark != null) pairMark.setAlpha(position == 1 ? 1.0F : MARK_OFF_ALPHA);
        // Each view is null-checked on its own, so a binding that lacks one of them still updates
        // the others.
        if (caption != null) {
            if (position == 0) caption.setText(singleCaption);
            else if (position == 1) caption.setText(pairCaption);
        }
    }
}
