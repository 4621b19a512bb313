/*
 * Routes a checked-state change from a compound button to one of three places, chosen by kind: the
 * camera fragment's option flag, the secret camera activity's switch flag, or the Chip's own
 * listener. On each change, target is cast to the type that kind expects, so the kind and target
 * given to the constructor must match.
 */
package app.camera.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.milelia.security.presentation.secret.SecretCameraActivity;
import com.milelia.security.viewmodels.SecretCameraViewModel;
import com.milelia.security.viewmodels.SingleCameraViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cast on each change to CameraFragment for kind 0, SecretCameraActivity for kind 1 and Chip
     * for any other kind. A target of another type throws ClassCastException.
     */
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                SingleCameraViewModel singleCameraViewModel = ((CameraFragment) this.target).cameraViewModel;
                // An unassigned view model throws Kotlin's uninitialized-property exception with
                // the property name. The throw null after it is never reached.
                if (singleCameraViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                singleCameraViewModel.optionChecked.set(Boolean.valueOf(isChecked));
                return;
            case 1:
                SecretCameraViewModel secretCameraViewModel = ((SecretCameraActivity) this.target).viewModel;
                if (secretCameraViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                secretCameraViewModel.switchChecked.set(Boolean.valueOf(isChecked));
                return;
            default:
                // Relays to the Chip's own listener if set. Without one, the change goes nowhere.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipListeners.internalListener((Chip) this.target);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }

    /**
     * Fixed at construction. The values 0 and 1 have their own branches, and every other value
     * takes the Chip branch.
     */
    public final int kind;
}
