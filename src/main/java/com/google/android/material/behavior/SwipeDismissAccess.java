package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Field;

/**
 * Reaches the package-private settings and drag helper of a SwipeDismissBehavior for a drag
 * callback and a settle task that live outside this package.
 */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper dragHelper(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static float dragDismissThreshold(SwipeDismissBehavior behavior) {
        return behavior.dragDismissThreshold;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaEndSwipeDistance;
    }

    /** The flag is private; the behavior reads it to ignore its own disallow-intercept request. */
    public static void setRequestingDisallowInterceptTouchEvent(SwipeDismissBehavior behavior, boolean value) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("requestingDisallowInterceptTouchEvent");
            field.setAccessible(true);
            field.setBoolean(behavior, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
