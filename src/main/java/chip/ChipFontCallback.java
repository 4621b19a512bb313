package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.ViewFinder;

import text.ChangeListener;
import text.ListenerHolder;

/**
 * Shared font callback. Kind 0 expects target to be a Chip; any other kind expects a
 * ListenerHolder. A target of the wrong type fails at the cast.
 */
public final class ChipFontCallback extends ViewFinder {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontError(int reason) {
        // For kind 0 a failed load leaves the chip unchanged. Other kinds mark the holder dirty
        // and notify its listener if it is still referenced.
        switch (this.kind) {
            case 0:
                return;
            default:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                listenerHolder.dirty = true;
                ChangeListener changeListener = (ChangeListener) listenerHolder.listenerRef.get();
                if (changeListener != null) {
                    changeListener.onChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                ChipDrawable chipDrawable = ((Chip) obj).j;
                ((Chip) obj).setText(chipDrawable.I0 ? chipDrawable.J : ((Chip) obj).getText());
                Object obj2 = this.target;
                ((Chip) obj2).requestLayout();
                ((Chip) obj2).invalidate();
                return;
            default:
                // A synchronous load only notifies for kind 0. Other kinds react only to loads
                // that finish later.
                if (!synchronous) {
                    ListenerHolder listenerHolder = (ListenerHolder) this.target;
                    listenerHolder.dirty = true;
                    ChangeListener changeListener = (ChangeListener) listenerHolder.listenerRef.get();
                    if (changeListener != null) {
                        changeListener.onChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    private final void resetIndex(int index) {
    }
}
