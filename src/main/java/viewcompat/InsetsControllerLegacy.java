package viewcompat;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import app.library.ServiceComponentHolder;
import windowcompat.InsetsControllerCompat;

/** The pre-API 30 {@link InsetsControllerCompat}: the decor view's flags drive the bars. */
public final class InsetsControllerLegacy extends InsetsControllerCompat {
    public final Window window;
    public final ServiceComponentHolder keyboardController;

    public InsetsControllerLegacy(Window window, ServiceComponentHolder keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
