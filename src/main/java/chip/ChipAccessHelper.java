package chip;

import accessibility.AccessibilityAction;
import accessibility.AccessibilityNodeInfoCompat;

import widget.TouchExploreHelper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessHelper extends TouchExploreHelper {
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    /**
     * Virtual view 0, the chip body, is always listed. View 1, the close icon, is listed only when
     * chip.c() holds, the drawable's P flag is set and chip.m is non-null.
     */
    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.B_3;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.j;
            if ((chipDrawable != null && chipDrawable.P) && chip.m != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
        // The close icon uses its own description if set. Otherwise it falls back to a formatted
        // string built from the chip text, with empty text passed as "" and the result trimmed.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2132017352, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            accessibilityNodeInfoCompat.b(AccessibilityAction.e);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id gets an empty description and the shared Chip.B_3 bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.B_3);
    }
}
