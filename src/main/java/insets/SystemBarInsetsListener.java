/*
 * Applies window insets by kind, with one listener type serving several views. Kind 17 pads its
 * view by the system bars so content clears the status and navigation bars, and every kind returns
 * the insets unchanged.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window-insets listener told apart by kind. Kind 17 (the review screen's root, the edge-to-edge
 * template) pads the view by the system bars' insets and passes the insets on; other kinds hand the
 * insets on untouched.
 */
public final class SystemBarInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SystemBarInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only kind 17 pads; other kinds leave the view's padding as it was.
        if (kind == 17) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
