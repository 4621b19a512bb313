package chip;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.lang.reflect.Field;
import java.util.List;

public final class ChipAccessHelper extends ExploreByTouchHelper {
    private static final Rect EMPTY_BOUNDS = new Rect();
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    /**
     * Virtual view 0, the chip body, is always listed. View 1, the close icon, is listed only when
     * the chip has a close icon, the drawable shows it and a close-icon click listener is set.
     */
    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        virtualViewIds.add(0);
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            if ((chipDrawable != null && chipDrawable.isCloseIconVisible()) && closeIconClickListener(chip) != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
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
            accessibilityNodeInfo.setBoundsInParent(closeIconBounds(chip));
            accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id gets an empty description and the shared empty bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(EMPTY_BOUNDS);
    }

    /** The close icon (1) when the point falls on it, else the chip body (0). */
    @Override
    protected final int getVirtualViewAt(float x, float y) {
        return (chip.getCloseIcon() != null && closeIconBounds(chip).contains((int) x, (int) y)) ? 1 : 0;
    }

    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (action != AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return false;
        }
        return virtualViewId == 0 ? chip.performClick() : virtualViewId == 1 && chip.performCloseIconClick();
    }

    /** The close icon's touch bounds in the chip, rounded to whole pixels; empty without an icon. */
    private static Rect closeIconBounds(Chip chip) {
        RectF bounds = new RectF();
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chip.getCloseIcon() != null && chipDrawable != null) {
            chipDrawable.getCloseIconTouchBounds(bounds);
        }
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }

    /** Chip keeps its close-icon click listener private and offers no getter. */
    private static Object closeIconClickListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCloseIconClickListener");
            field.setAccessible(true);
            return field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
