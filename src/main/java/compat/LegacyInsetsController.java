package compat;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import controller.InsetsController;
import keyboard.KeyboardController;

/** The pre-API 30 form of {@link InsetsController}: the window's decor view flags drive the bars. */
public final class LegacyInsetsController extends InsetsController {
    public final Window window;
    public final KeyboardController keyboardController;

    public LegacyInsetsController(Window window, KeyboardController keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
