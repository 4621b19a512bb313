/*
 * Shows or hides the soft keyboard through the input method manager of the view's context, for
 * systems before API 30. Both calls do nothing when the view is null. show targets the view
 * itself, while hide identifies the window by the view's window token.
 */
package app.compat.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The pre-API 30 soft-keyboard controller (AndroidX SoftwareKeyboardControllerCompat.Impl20). */
public final class SoftwareKeyboardControllerLegacy {
    public final View view;

    public SoftwareKeyboardControllerLegacy(View view) {
        this.view = view;
    }

    public void show() {
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(view, 0);
        }
    }

    public void hide() {
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
