package compat;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import controller.InsetsController;
import keyboard.KeyboardController;

/** The API 30+ form of {@link InsetsController}: the platform WindowInsetsController drives the bars. */
public final class ApiInsetsController extends InsetsController {
    public final WindowInsetsController controller;
    public final KeyboardController keyboardController;
    /** Set by the caller after construction. */
    public Window window;

    public ApiInsetsController(WindowInsetsController controller, KeyboardController keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setLightStatusBars(window, controller, light);
    }

    /** Light status-bar icons through the window when there is one, else through the platform controller. */
    public static void setLightStatusBars(Window window, WindowInsetsController controller, boolean light) {
        if (window != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        } else if (controller != null) {
            WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller).setAppearanceLightStatusBars(light);
        }
    }
}
