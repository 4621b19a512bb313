/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior as its ViewDragHelper callback,
 * reading the behavior's direction, threshold and fade settings through SwipeDismissAccess. A drag
 * starts in tryCaptureView and onViewCaptured, which record the pointer and the view's starting
 * left edge. The two clamp methods keep the view on one horizontal track, and
 * onViewPositionChanged fades it with distance. onViewReleased picks a final left edge and asks
 * the behavior's drag helper to settle there. While settling continues, it posts a SerialWorker
 * with the dismissed flag for the next animation frame.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import app.tasks.SerialWorker;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    public final SwipeDismissBehavior behavior;
    /**
     * Holds INVALID_POINTER while no view is captured; tryCaptureView uses it to refuse a
     * different pointer during a drag.
     */
    public int activePointerId;
    /**
     * The view's left edge at capture; every drag distance, clamp range and settle target is
     * measured from it.
     */
    public int capturedLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        super();
        this.behavior = behavior;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A nonzero range lets ViewDragHelper treat the view as horizontally draggable when it
        // checks touch slop.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.capturedLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // The behavior's requesting flag is true only for the duration of the parent call and
            // is reset to false right after it.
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
        // Example: with width 200 and fade fractions 0.1 and 0.6, fading runs from 20 to 120 px,
        // and a distance of 70 gives alpha 1 - (70 - 20) / 100 = 0.5.
        float distance = Math.abs(left - this.capturedLeft);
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
        // Releasing clears the pointer so that the next touch can capture a view again.
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
        int width = view.getWidth();
        boolean dismissed = true;
        boolean settleBack;
        // A nonzero fling decides by direction alone. ANY always dismisses, and START_TO_END needs
        // a positive velocity in left-to-right layout and a negative one in right-to-left.
        // END_TO_START needs the reverse, and any other direction value settles back.
        if (xVelocity != 0.0f) {
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = SwipeDismissAccess.swipeDirection(behavior);
            if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                towardDismiss = true;
            } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                towardDismiss = rtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else {
                towardDismiss = direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START ? rtl ? xVelocity > 0.0f : xVelocity < 0.0f : false;
            }
            settleBack = !towardDismiss;
        } else {
            // Without fling velocity the drag distance decides. With width 300 and threshold 0.5
            // the limit is 150, so an offset of -140 settles back and -150 dismisses.
            int offset = view.getLeft() - this.capturedLeft;
            int round = Math.round(view.getWidth() * SwipeDismissAccess.dragDismissThreshold(behavior));
            settleBack = Math.abs(offset) < round;
        }
        // Return to the start position unless the fling or drag distance is enough to dismiss
        if (settleBack) {
            targetLeft = this.capturedLeft;
            dismissed = false;
        } else if (xVelocity < 0.0f) {
            targetLeft = this.capturedLeft - width;
        } else if (view.getLeft() >= this.capturedLeft) {
            targetLeft = this.capturedLeft + width;
        } else {
            targetLeft = this.capturedLeft - width;
        }
        // settleCapturedViewAt returns true while more movement is needed, and only then is the
        // SerialWorker posted with the dismissed flag. If the view already sits at the target,
        // nothing is posted.
        if (SwipeDismissAccess.dragHelper(behavior).settleCapturedViewAt(targetLeft, view.getTop())) {
            SerialWorker task = new SerialWorker(behavior, view, dismissed);
            view.postOnAnimation(task);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        // Capture succeeds only when no other pointer holds the drag and the behavior's
        // canSwipeDismissView accepts the view.
        return (currentPointerId == ViewDragHelper.INVALID_POINTER || currentPointerId == pointerId) && behavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        int min;
        int max;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = SwipeDismissAccess.swipeDirection(behavior);
        // Limit horizontal movement to the allowed swipe direction
        if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (rtl) {
                min = this.capturedLeft - view.getWidth();
                max = this.capturedLeft;
            } else {
                min = this.capturedLeft;
                max = view.getWidth() + min;
            }
        } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (rtl) {
                min = this.capturedLeft;
                max = view.getWidth() + min;
            } else {
                min = this.capturedLeft - view.getWidth();
                max = this.capturedLeft;
            }
        } else {
            min = this.capturedLeft - view.getWidth();
            max = this.capturedLeft + view.getWidth();
        }
        // Example: START_TO_END in left-to-right layout, with capturedLeft 0 and width 300, allows
        // 0 to 300, so a requested left of -50 becomes 0. Any other direction value allows a full
        // width each way.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top blocks all vertical movement during the drag.
        return view.getTop();
    }
}
