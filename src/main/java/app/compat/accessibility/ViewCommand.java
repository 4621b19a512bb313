/*
 * One action run on a given view; perform reports whether it was handled.
 */
package app.compat.accessibility;

import android.view.View;

/** An accessibility action performed on a view (AndroidX AccessibilityViewCommand). */
public interface ViewCommand {
    boolean perform(View view);
}
