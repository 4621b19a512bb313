package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import app.library.ServiceComponentHolder;
import compat.WindowInsetsHelper;

/** The pre-API 30 {@link WindowInsetsHelper}: the decor view's flags drive the bars. */
public final class LegacyWindowInsetsHelper extends WindowInsetsHelper {
    public final Window window;
    public final ServiceComponentHolder keyboardController;

    public LegacyWindowInsetsHelper(Window window, ServiceComponentHolder keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
