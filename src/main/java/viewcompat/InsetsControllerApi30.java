package viewcompat;

import android.view.Window;
import android.view.WindowInsetsController;

import app.library.ServiceComponentHolder;
import windowcompat.InsetsControllerCompat;

/** The API 30+ {@link InsetsControllerCompat}: the platform WindowInsetsController drives the bars. */
public final class InsetsControllerApi30 extends InsetsControllerCompat {
    public final WindowInsetsController controller;
    public final ServiceComponentHolder keyboardController;
    /** Set by the caller after construction. */
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, ServiceComponentHolder keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        compat.ApiInsetsController.setLightStatusBars(window, controller, light);
    }
}
