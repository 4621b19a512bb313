/*
 * Shows or hides the soft keyboard on API 30 and later. Each call first picks an insets
 * controller: the controller field wins when set, otherwise the view is asked for its own
 * controller anew on every call. show does nothing when neither yields a controller. hide then
 * falls back to the input method manager, identifying the window by the view's window token, and
 * does nothing only when the view is null too.
 */
package app.compat.view;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

/**
 * The API 30+ soft-keyboard controller (AndroidX SoftwareKeyboardControllerCompat.Impl30): through
 * the window's insets controller when it was given one, else through the view's.
 */
public final class SoftwareKeyboardControllerApi30 {
    public View view;
    public WindowInsetsController controller;

    public SoftwareKeyboardControllerApi30(View view) {
        this.view = view;
    }

    private WindowInsetsController controller() {
        if (controller != null) {
            return controller;
        }
        return view != null ? view.getWindowInsetsController() : null;
    }

    public void show() {
        WindowInsetsController c = controller();
        if (c != null) {
            c.show(WindowInsets.Type.ime());
        }
    }

    public void hide() {
        WindowInsetsController c = controller();
        if (c != null) {
            c.hide(WindowInsets.Type.ime());
        } else if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
