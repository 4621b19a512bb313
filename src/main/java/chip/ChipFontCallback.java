/*
 * Reacts to a text-appearance font finishing loading in one of two ways, chosen by kind. With kind
 * 0 the target is a Chip, and when the font arrives the chip's text is reset from its drawable and
 * laid out again. Any other kind treats the target as a ListenerHolder, marks it dirty and
 * notifies its ChangeListener if the holder still has one.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

import text.ChangeListener;
import text.ListenerHolder;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    /**
     * 0 selects the Chip path and every other value the ListenerHolder path, so target must match
     * kind or the cast throws.
     */
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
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
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                // The drawable keeps the chip's text whether it draws it or the TextView does.
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // Setting the text again, then requesting layout and a redraw, lets the chip
                // measure and paint with the font that just arrived.
                chip.setText(chipDrawable.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font resolved synchronously is skipped, so only a late font marks the holder
                // dirty; a failure notifies either way.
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
