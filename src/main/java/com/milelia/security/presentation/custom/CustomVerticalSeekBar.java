/*
 * Draws a vertical slider whose progress runs from 0 at the bottom to 1 at the top. It shows a
 * rounded track, a gradient thumb with a text readout and up to three icons, and tick marks along
 * both sides. onSizeChanged derives all geometry from the view width, then updateGradients places
 * the thumb rectangles and builds their shaders, and onDraw paints from those rects and progress.
 * Dragging the thumb or calling setProgress clamps progress, repositions the thumb and redraws;
 * only dragging notifies the listener. setEmptySeekbar dims the paints and clears enabled, which
 * also changes shadows, tick alpha and whether touches are consumed.
 */
package com.milelia.security.presentation.custom;

import androidx.core.content.ContextCompat;

import listeners.SeekBarListener;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;
import com.milelia.security.R;

public final class CustomVerticalSeekBar extends View {
    public final RectF upperTrackRect;
    public final RectF lowerTrackRect;
    public final RectF startThumbRect;
    public final RectF endThumbRect;
    /**
     * Chooses the readout in onDraw: 1 formats through CommonUtils.toBipolar, 2 through
     * CommonUtils.roundToQuarterStep, and any other value shows a percentage.
     */
    public int scaleMode;
    public float viewWidth;
    public float viewHeight;
    public float trackLeft;
    public float trackRight;
    public float trackLength;
    public float thumbHeight;
    public float topPadding;
    public float bottomPadding;
    public final float thumbInset;
    public final float tickHeight;
    public final int segmentCount;
    /**
     * Kept in 0..1 by every writer; 1 puts the thumb center at topPadding and 0 puts it at
     * viewHeight - bottomPadding.
     */
    public float progress;
    public boolean dragging;
    /**
     * Vertical distance from the touch point to the thumb center at ACTION_DOWN, subtracted during
     * moves so the thumb keeps its grip point instead of jumping its center to the finger.
     */
    public float dragOffset;
    public SeekBarListener progressListener;
    public float trackWidth;
    public float thumbRadius;
    public final Drawable startIcon;
    public final Drawable endIcon;
    public Drawable centerIcon;
    public final Paint upperTrackPaint;
    public final Paint lowerTrackPaint;
    public final Paint tickPaint;
    public final Paint textPaint;
    public final Paint startThumbPaint;
    public final Paint endThumbPaint;
    public final Paint startThumbShadowPaint;
    public final Paint endThumbShadowPaint;
    /**
     * Delegates.notNull throws if read before a value is set, so both colors must be assigned
     * before updateGradients runs; the constructor does this.
     */
    public final ReadWriteProperty startThumbGradientProperty;
    public final ReadWriteProperty endThumbGradientProperty;

    public boolean enabled;

    /**
     * Index 0 is the start color and index 1 the end color, matching the accessor pairs below.
     */
    public static final KProperty[] thumbGradientProperties;

    public CustomVerticalSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Number of tick rows drawn on each side in onDraw.
        this.segmentCount = 20;
        this.upperTrackRect = new RectF();
        this.lowerTrackRect = new RectF();
        this.startThumbRect = new RectF();
        this.endThumbRect = new RectF();

        // The text size set here is overwritten in onSizeChanged.
        this.thumbInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, this.getResources().getDisplayMetrics());
        this.tickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, this.getResources().getDisplayMetrics());

        this.startIcon = ContextCompat.getDrawable(context, R.drawable.ic_seekbar_start);
        this.endIcon = ContextCompat.getDrawable(context, R.drawable.ic_seekbar_end);
        this.centerIcon = ContextCompat.getDrawable(context, R.drawable.ic_seekbar_center);

        int shadowColor = ContextCompat.getColor(context, R.color.seekbar_thumb_shadow);
        this.upperTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lowerTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.endThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.startThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.startThumbShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.startThumbShadowPaint.setStyle(Paint.Style.STROKE);
        this.startThumbShadowPaint.setColor(shadowColor);
        this.startThumbShadowPaint.setShadowLayer(30.0F, 0.0F, 0.0F, shadowColor);
        this.endThumbShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.endThumbShadowPaint.setColor(shadowColor);
        this.endThumbShadowPaint.setShadowLayer(30.0F, 0.0F, 0.0F, shadowColor);

        this.startThumbGradientProperty = Delegates.INSTANCE.notNull();
        this.endThumbGradientProperty = Delegates.INSTANCE.notNull();

        this.enabled = true;
        // Software rendering lets setShadowLayer show on the rounded-rect thumbs, which hardware
        // acceleration does not draw for shapes on older platform levels.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.upperTrackPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_track_filled));
        this.lowerTrackPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_track_empty));
        this.tickPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_tick));
        this.textPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_track_filled));

        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, this.getResources().getDisplayMetrics()));
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // Seeds both delegated colors so the first updateGradients call, from onSizeChanged, can
        // read them.
        this.setStartThumbGradient(ContextCompat.getColor(context, R.color.seekbar_thumb_start));
        this.setEndThumbGradient(ContextCompat.getColor(context, R.color.seekbar_thumb_end));
    }

    private int getStartThumbGradient() {
        return ((Number)this.startThumbGradientProperty.getValue(this, thumbGradientProperties[0])).intValue();
    }

    private void setStartThumbGradient(int value) {
        this.startThumbGradientProperty.setValue(this, thumbGradientProperties[0], value);
    }

    private int getEndThumbGradient() {
        return ((Number)this.endThumbGradientProperty.getValue(this, thumbGradientProperties[1])).intValue();
    }

    private void setEndThumbGradient(int value) {
        this.endThumbGradientProperty.setValue(this, thumbGradientProperties[1], value);
    }

    /**
     * Splits the inner thumb into three equal vertical sections and centers a square icon, one
     * fifth of the inner height, in section index; with an inner height of 60, sections are 20,
     * the icon is 12, and index 1 starts at top + 20 + 4. A null icon draws nothing.
     */
    public final void drawIcon(Drawable icon, int index, Canvas canvas) {
        float iconSize = this.endThumbRect.height() / 5;
        float sectionHeight = this.endThumbRect.height() / 3;
        if (icon != null) {
            float iconTop = this.endThumbRect.top + (float)index * sectionHeight + (sectionHeight - iconSize) / (float)2;
            float iconLeft = this.endThumbRect.left + (this.endThumbRect.width() - iconSize) / (float)2;
            icon.setBounds((int)iconLeft, (int)iconTop, (int)(iconLeft + iconSize), (int)(iconTop + iconSize));
            icon.draw(canvas);
        }
    }

    /**
     * Places the thumb for the current progress and rebuilds both diagonal shaders; it must be
     * called after any change to progress or size, since onDraw only reads the resulting rects.
     */
    public final void updateGradients() {
        float leftEdge = (this.viewWidth - this.trackWidth) / 2.0F;
        this.trackLeft = leftEdge;
        float rightEdge = this.trackLeft + this.trackWidth;
        this.trackRight = rightEdge;
        float availableHeight = this.viewHeight - this.topPadding - this.bottomPadding;
        this.trackLength = availableHeight;
        // Centers the thumb on the value position; with topPadding 40, trackLength 320, progress
        // 0.75 and thumbHeight 80, the top is 40 + 80 - 40 = 80.
        float thumbTop = this.topPadding + availableHeight * (1 - this.progress) - this.thumbHeight / 2;
        RectF thumbRect = this.startThumbRect;
        // Widens the thumb by adjust on each side, giving it a total width of thumbRadius; with
        // trackWidth 20 and thumbRadius 40 it spans 40 pixels.
        float adjust = (this.thumbRadius - this.trackWidth) / (float)2;
        thumbRect.set(leftEdge - adjust, thumbTop, rightEdge + adjust, thumbTop + this.thumbHeight);
        float left = thumbRect.left;
        float top = thumbRect.top;
        float right = thumbRect.right;
        float bottom = thumbRect.bottom;
        int[] thumbColors = new int[]{this.getStartThumbGradient(), this.getEndThumbGradient()};
        LinearGradient startShader = new LinearGradient(left, top, right, bottom, thumbColors, (float[])null, Shader.TileMode.CLAMP);
        Paint thumbPaint = this.startThumbPaint;
        thumbPaint.setShader(startShader);
        // 102 and 51 match the values setEmptySeekbar sets when not empty and when empty.
        thumbPaint.setAlpha(this.enabled ? 102 : 51);

        // The inner rect is two thirds of the thumb height, inset by thumbInset on the left, right
        // and bottom, leaving the top third of the thumb for the readout text.
        float endHeight = this.thumbHeight * (float)2 / 3;
        float endBottom = thumbRect.bottom - this.thumbInset;
        RectF innerRect = this.endThumbRect;
        innerRect.set(thumbRect.left + this.thumbInset,
                endBottom - endHeight,
                thumbRect.right - this.thumbInset,
                endBottom);

        float innerLeft = innerRect.left;
        float innerTop = innerRect.top;
        float innerRight = innerRect.right;
        float innerBottom = innerRect.bottom;
        int[] innerColors = new int[]{this.getStartThumbGradient(), this.getEndThumbGradient()};
        LinearGradient endShader = new LinearGradient(innerLeft, innerTop, innerRight, innerBottom, innerColors, (float[])null, Shader.TileMode.CLAMP);
        Paint innerPaint = this.endThumbPaint;
        innerPaint.setShader(endShader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Recomputes the track edges from the current size so the drawing matches even if size
        // fields changed without updateGradients.
        float leftEdge = (this.viewWidth - this.trackWidth) / 2.0F;
        this.trackLeft = leftEdge;
        float rightEdge = this.trackLeft + this.trackWidth;
        this.trackRight = rightEdge;
        float availableHeight = this.viewHeight - this.topPadding - this.bottomPadding;
        this.trackLength = availableHeight;

        // Spans from the value position down to the bottom padding, the part of the track below
        // the thumb; a corner radius of 100 gives round ends for tracks narrower than 200 pixels.
        this.upperTrackRect.set(this.trackLeft, this.topPadding + availableHeight * (1 - this.progress), this.trackRight, this.viewHeight - this.bottomPadding);
        canvas.drawRoundRect(this.upperTrackRect, 100.0F, 100.0F, this.upperTrackPaint);

        // Spans from the top padding down to the value position, the part above the thumb.
        this.lowerTrackRect.set(this.trackLeft, this.topPadding, this.trackRight, this.topPadding + availableHeight * (1 - this.progress));
        canvas.drawRoundRect(this.lowerTrackRect, 100.0F, 100.0F, this.lowerTrackPaint);

        boolean activeState = this.enabled;
        if (activeState) {
            canvas.save();
            // Shadows are drawn 5 pixels lower and only while enabled, before the thumb itself so
            // the thumb covers all but the offset glow.
            canvas.translate(0.0F, (float)5);
            canvas.drawRoundRect(this.startThumbRect, this.thumbRadius / (float)2, this.thumbRadius / (float)2, this.startThumbShadowPaint);
            canvas.restore();
        }

        canvas.drawRoundRect(this.startThumbRect, this.thumbRadius / (float)2, this.thumbRadius / (float)2, this.startThumbPaint);

        if (activeState) {
            canvas.save();
            canvas.translate(0.0F, (float)5);
            canvas.drawRoundRect(this.endThumbRect, this.thumbRadius / (float)2, this.thumbRadius / (float)2, this.endThumbShadowPaint);
            canvas.restore();
        }

        canvas.drawRoundRect(this.endThumbRect, this.thumbRadius / (float)2, this.thumbRadius / (float)2, this.endThumbPaint);

        this.drawIcon(this.startIcon, 0, canvas);
        this.drawIcon(this.centerIcon, 1, canvas);
        this.drawIcon(this.endIcon, 2, canvas);

        int currentScale = this.scaleMode;
        // Default readout truncates, so progress 0.756 shows "75%".
        int displayedValue = (int)(this.progress * 100);
        String displayText;
        if (currentScale == 1) {
            float normalized = CommonUtils.toBipolar(this.progress);
            displayText = String.valueOf((int)(normalized * 100));
        } else if (currentScale == 2) {
            displayText = String.valueOf(CommonUtils.roundToQuarterStep(this.progress));
        } else {
            displayText = displayedValue + "%";
        }

        float textX = this.startThumbRect.centerX();
        // Takes the middle of the thumb's top sixth and shifts the baseline down by half the font
        // height, roughly centering the text in the band above the inner rect.
        float baselineY = this.startThumbRect.top + this.thumbHeight / 6 + (this.textPaint.getFontMetrics().descent - this.textPaint.getFontMetrics().ascent) / (float)2;
        canvas.drawText(displayText, textX, baselineY, this.textPaint);

        float leftTickRight = (float)this.getWidth() * 1 / 6.0F;
        float rightTickLeft = (float)this.getWidth() - (float)this.getWidth() * 1 / 6.0F;
        float rightTickRight = (float)this.getWidth();
        // Lit ticks are counted from the bottom; progress 0.5 gives 10, so rows 10 to 19 are lit.
        int activeSegments = (int)(this.progress * (float)this.segmentCount);

        for(int i = 0; i < this.segmentCount; ++i) {
            // Rows are spaced trackLength / 19 apart, so row 0 sits at topPadding and row 19 at
            // viewHeight - bottomPadding.
            float tickY = this.topPadding + this.trackLength / (float)(this.segmentCount - 1) * (float)i;
            float tickTop = tickY - this.tickHeight / (float)2;
            float tickBottom = tickY + this.tickHeight / (float)2;

            if (i >= this.segmentCount - activeSegments) {
                // Overwrites any alpha set by setEmptySeekbar on each draw, lighting active rows
                // fully only while enabled.
                this.tickPaint.setAlpha(this.enabled ? 255 : 51);
            } else {
                this.tickPaint.setAlpha(51);
            }

            // Ticks fill the outer sixth of the view width on each side.
            canvas.drawRect(0.0F, tickTop, leftTickRight, tickBottom, this.tickPaint);
            canvas.drawRect(rightTickLeft, tickTop, rightTickRight, tickBottom, this.tickPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = (float)w;
        this.viewHeight = (float)h;
        // All geometry scales from the width; with w = 100 the track is 20 wide, thumbRadius 40,
        // thumbHeight 80 and both paddings 40, so the thumb stays inside the view at progress 0
        // and 1.
        this.trackWidth = (float)w / 5.0F;
        this.thumbRadius = this.trackWidth * (float)2;
        this.thumbHeight = this.thumbRadius * (float)2;
        this.topPadding = this.thumbHeight / (float)2;
        this.bottomPadding = this.thumbHeight / (float)2;
        this.trackLeft = ((float)w - this.trackWidth) / (float)2;
        this.trackRight = this.trackLeft + this.trackWidth;
        this.trackLength = this.viewHeight - this.topPadding - this.bottomPadding;

        // Text size is 10% of the thumb height, replacing the size set in the constructor.
        this.textPaint.setTextSize(this.thumbHeight * 0.1F);
        this.updateGradients();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float effectiveHeight = this.viewHeight - this.topPadding - this.bottomPadding;
        RangesKt.coerceIn(event.getY(), this.topPadding, this.viewHeight - this.bottomPadding);

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.startThumbRect.contains(event.getX(), event.getY())) {
                    this.dragging = true;
                    this.dragOffset = event.getY() - this.startThumbRect.centerY();
                    // Returning enabled means a disabled bar does not claim the gesture, so later
                    // moves go elsewhere; a press outside the thumb falls through to the
                    // superclass.
                    return this.enabled;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    // Inverts the position formula after clamping; with topPadding 40, viewHeight
                    // 400 and a corrected y of 120, progress is 1 - 80 / 320 = 0.75.
                    float newProgress = 1 - (RangesKt.coerceIn(event.getY() - this.dragOffset, this.topPadding, this.viewHeight - this.bottomPadding) - this.topPadding) / effectiveHeight;
                    if (newProgress != this.progress) {
                        this.progress = RangesKt.coerceIn(newProgress, 0.0F, 1.0F);
                        SeekBarListener listener = this.progressListener;
                        if (listener != null) {
                            // The listener sees the clamped value before the thumb is repositioned
                            // and redrawn.
                            listener.onProgressChanged(this.progress);
                        }

                        this.updateGradients();
                        this.invalidate();
                    }

                    // Moves without an active drag fall out of the switch to the superclass
                    // handler.
                    return this.enabled;
                }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Clamps and redraws but does not notify the listener, unlike a drag.
     */
    public void setProgress(float value) {
        this.progress = RangesKt.coerceIn(value, 0.0F, 1.0F);
        this.updateGradients();
        this.invalidate();
    }

    public void setCenterIcon(Drawable icon) {
        this.centerIcon = icon;
        this.invalidate();
    }

    public void setScale(int scale) {
        // The new mode shows on the next redraw.
        this.scaleMode = scale;
    }

    public void setEmptySeekbar(boolean empty) {
        int alpha = empty ? 51 : 255;
        this.upperTrackPaint.setAlpha(alpha);
        this.tickPaint.setAlpha(alpha);
        this.endThumbPaint.setAlpha(alpha);
        // Matches the alpha updateGradients reapplies to the start thumb, so the values stay
        // consistent after a resize or drag.
        this.startThumbPaint.setAlpha(empty ? 51 : 102);
        this.textPaint.setAlpha(alpha);
        this.enabled = !empty;

        if (empty) {
            // The center icon is dropped, not hidden; leaving the empty state requires
            // setCenterIcon again to restore it.
            this.setCenterIcon((Drawable)null);
        }

        this.invalidate();
    }

    public void setOnProgressChangeListener(SeekBarListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any earlier listener; null is rejected by the parameter check.
        this.progressListener = listener;
    }

    // Property references backing the delegated thumb gradient colors.
    static {
        MutablePropertyReference1Impl startReference = new MutablePropertyReference1Impl(CustomVerticalSeekBar.class, "startThumbGradient", "getStartThumbGradient()I", 0);
        // Each reference's name and JVM getter signature describe the matching delegated property
        // passed to getValue and setValue.
        thumbGradientProperties = new KProperty[]{Reflection.mutableProperty1(startReference), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CustomVerticalSeekBar.class, "endThumbGradient", "getEndThumbGradient()I", 0))};
    }
}
