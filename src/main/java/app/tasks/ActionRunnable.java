/*
 * Carries an int code to one target and, when run, applies it through the branch that kind
 * selects. The branches cover a font failure callback, an error toast on a camera fragment, an
 * audio stream buffer size, a publisher error report and settling a side sheet. All three fields
 * are final and set in a constructor, so each instance performs one fixed action wherever it is
 * posted.
 */
package app.tasks;

import app.camera.ui.CameraFragment;

import android.view.View;
import android.widget.Toast;

import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.core.content.res.ResourcesCompat;

import com.milelia.security.R;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.opentok.android.Publisher;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small tasks, selected by {@code kind}, with an int code on a target.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final int code;
    public final Object target;

    /**
     * Fixes kind to 1, so this instance always shows the camera error toast for the given code.
     */
    public ActionRunnable(int code, CameraFragment cameraFragment) {
        this.kind = 1;
        this.code = code;
        this.target = cameraFragment;
    }

    @Override
    public final void run() {
        String str;
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.code);
                return;
            case 1:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                int errorCode = this.code;
                // Maps the code to a message: 101 picks the audio encoder message, 102 the other
                // camera error, and any other value the generic recording error.
                if (errorCode != 101) {
                    if (errorCode != 102) {
                        str = cameraFragment.getString(R.string.recording_error);
                    } else {
                        str = cameraFragment.getString(R.string.camera_error_other);
                    }
                } else {
                    str = cameraFragment.getString(R.string.camera_error_audio_encoder);
                }
                Intrinsics.checkNotNull(str);
                Toast.makeText(cameraFragment.requireContext(), str, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                BufferedAudioStream.setBufferSize((BufferedAudioStream) this.target, this.code);
                return;
            case 3:
                Publisher.reportError((Publisher) this.target, this.code);
                return;
            // Kind 4 and any other unmatched value land here and treat the target as a side sheet.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) ((WeakReference) LibraryAccess.get(sideSheetBehavior, "viewRef")).get();
                // If the weakly held view has already been collected, settling is skipped
                // silently.
                if (view != null) {
                    LibraryAccess.call(sideSheetBehavior, "startSettling", new Class[] {View.class, int.class, boolean.class}, view, this.code, false);
                    return;
                }
                return;
        }
    }

    /**
     * Arguments arrive as target, code, kind, which is not the order the fields are declared in.
     */
    public ActionRunnable(Object target, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }
}
