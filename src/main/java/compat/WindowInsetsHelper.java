package compat;

/** A window's system-bar appearance controller (AndroidX WindowInsetsControllerCompat's Impl). */
public abstract class WindowInsetsHelper {
    /** True asks for dark status-bar icons (for a light status bar), false for light ones. */
    public abstract void setAppearanceLightStatusBars(boolean light);
}
