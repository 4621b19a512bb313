package app.swipe;

import android.view.View;
import android.view.ViewParent;

import app.drag.DragCallback;
import app.tasks.SerialWorker;
import app.views.ViewSupport;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    public int activePointerId;
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        super(0);
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        float alphaStart = behavior.f * width;
        float alphaEnd = width * behavior.g;
        float distance = Math.abs(left - this.originalLeft);
        // Fade the view out between the start and end swipe distances
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
            return;
        }
        if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean towardDismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismissed = true;
        boolean settleBack;
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewSupport.registry;
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = behavior.d;
            if (direction == 2) {
                towardDismiss = true;
            } else if (direction == 0) {
                towardDismiss = rtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else {
                towardDismiss = direction == 1 ? rtl ? xVelocity > 0.0f : xVelocity < 0.0f : false;
            }
            settleBack = !towardDismiss;
        } else {
            int offset = view.getLeft() - this.originalLeft;
            int round = Math.round(view.getWidth() * behavior.e);
            settleBack = Math.abs(offset) < round;
        }
        // Return to the start position unless the fling or drag distance is enough to dismiss
        if (settleBack) {
            targetLeft = this.originalLeft;
            dismissed = false;
        } else if (xVelocity < 0.0f) {
            targetLeft = this.originalLeft - width;
        } else if (view.getLeft() >= this.originalLeft) {
            targetLeft = this.originalLeft + width;
        } else {
            targetLeft = this.originalLeft - width;
        }
        if (behavior.a.o(targetLeft, view.getTop())) {
            SerialWorker task = new SerialWorker(behavior, view, dismissed);
            WeakHashMap weakHashMap2 = ViewSupport.registry;
            view.postOnAnimation(task);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        return (currentPointerId == -1 || currentPointerId == pointerId) && behavior.r(view);
    }

    @Override
    public final int clampHorizontal(View view, int left) {
        int min;
        int max;
        WeakHashMap weakHashMap = ViewSupport.registry;
        boolean rtl = view.getLayoutDirection() == 1;
        int direction = behavior.d;
        // Limit horizontal movement to the allowed swipe direction
        if (direction == 0) {
            if (rtl) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = view.getWidth() + min;
            }
        } else if (direction == 1) {
            if (rtl) {
                min = this.originalLeft;
                max = view.getWidth() + min;
            } else {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            }
        } else {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft + view.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampVertical(View view, int top) {
        return view.getTop();
    }
}
