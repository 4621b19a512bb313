package keyboard;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** The soft keyboard of a window, shown or hidden through the view (AndroidX SoftwareKeyboardControllerCompat). */
public final class KeyboardController {
    public final View view;
    public final SoftwareKeyboardControllerCompat compat;

    public KeyboardController(View view) {
        this.view = view;
        this.compat = new SoftwareKeyboardControllerCompat(view);
    }

    public void show() {
        compat.show();
    }

    public void hide() {
        compat.hide();
    }
}
