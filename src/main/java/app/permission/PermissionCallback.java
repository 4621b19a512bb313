package app.permission;

/** A callback whose kind says what its target is; for a video recording the target is its encoder. */
public final class PermissionCallback {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
