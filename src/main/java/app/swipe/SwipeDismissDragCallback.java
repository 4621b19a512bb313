package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import app.tasks.SerialWorker;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    public final SwipeDismissBehavior behavior;
    public int activePointerId;
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissAccess.setRequestingDisallowInterceptTouchEvent(behavior, true);
            parent.requestDisallowInterceptTouchEvent(true);
            SwipeDismissAccess.setRequestingDisallowInterceptTouchEvent(behavior, false);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        float width = view.getWidth();
        float alphaStart = SwipeDismissAccess.alphaStartSwipeDistance(behavior) * width;
        float alphaEnd = width * SwipeDismissAccess.alphaEndSwipeDistance(behavior);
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
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = SwipeDismissAccess.swipeDirection(behavior);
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
            int round = Math.round(view.getWidth() * SwipeDismissAccess.dragDismissThreshold(behavior));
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
        if (SwipeDismissAccess.dragHelper(behavior).settleCapturedViewAt(targetLeft, view.getTop())) {
            SerialWorker task = new SerialWorker(behavior, view, dismissed);
            view.postOnAnimation(task);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        return (currentPointerId == -1 || currentPointerId == pointerId) && behavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        int min;
        int max;
        boolean rtl = view.getLayoutDirection() == 1;
        int direction = SwipeDismissAccess.swipeDirection(behavior);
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
    public final int clampViewPositionVertical(View view, int top, int dy) {
        return view.getTop();
    }
}
