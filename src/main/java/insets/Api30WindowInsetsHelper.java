package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import app.library.ServiceComponentHolder;
import compat.WindowInsetsHelper;

/** The API 30+ {@link WindowInsetsHelper}: the platform WindowInsetsController drives the bars. */
public final class Api30WindowInsetsHelper extends WindowInsetsHelper {
    public final WindowInsetsController controller;
    /** The window's soft-keyboard controller (ServiceComponentHolder's View kind). */
    public final ServiceComponentHolder keyboardController;
    /** Set by the caller after construction. */
    public Window window;

    public Api30WindowInsetsHelper(WindowInsetsController controller, ServiceComponentHolder keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        compat.ApiInsetsController.setLightStatusBars(window, controller, light);
    }
}
