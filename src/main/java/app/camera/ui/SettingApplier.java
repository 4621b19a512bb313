/*
 * A null binding applies nothing and returns applied unchanged, so the same value is accepted by
 * the change gate next time; otherwise a fresh CameraSettingsBinder receives the value, which then
 * becomes the applied one.
 */
package app.camera.ui;

/**
 * Applies one camera setting's value to the camera screen through CameraSettingsBinder of the
 * given kind (7 zoom, 8 torch, 9 status text, 10 recording state) and returns it as the value now
 * applied.
 */
public final class SettingApplier {
    public final int kind;
    public final CameraFragment fragment;

    public SettingApplier(int kind, CameraFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public Object setCameraSettings(Object applied, Object value) {
        if (fragment.binding == null) return applied;
        new CameraSettingsBinder(kind, fragment).emit(value, null);
        return value;
    }
}
