/*
 * Finds the mode bar's icon inside the given root and wraps both in a binding. The back button
 * reference points at that same icon.
 */
package com.milelia.security.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.milelia.security.R;

/**
 * View binding of the mode bar (layout layout_mode_item, included by the mode selection and the
 * room code screens), written by hand: container is the bar, its icon is the back button.
 */
public final class ModeItemBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final ImageView backButton;

    public ModeItemBinding(ConstraintLayout container, ImageView iconView) {
        this.container = container;
        this.iconView = iconView;
        // backButton and iconView hold one view, so a listener set through either name replaces
        // one set through the other.
        this.backButton = iconView;
    }

    public static ModeItemBinding bind(View view) {
        // The search covers only the children of view; a missing icon throws rather than yield a
        // binding with a null field.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.mode_item_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.mode_item_icon));
        }
        // The cast assumes the bound view is the bar's ConstraintLayout root; any other root type
        // throws ClassCastException.
        return new ModeItemBinding((ConstraintLayout) view, icon);
    }
}
