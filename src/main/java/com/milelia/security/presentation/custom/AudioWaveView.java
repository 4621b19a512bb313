/*
 * Draws unsigned byte samples as one smoothed line across the view's full width. onDraw draws
 * nothing until waveform holds a non-empty array, and the constructor sets up an anti-aliased
 * stroke paint one density-independent pixel wide.
 */
package com.milelia.security.presentation.custom;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.milelia.security.R;

public final class AudioWaveView extends View {
    public byte[] waveform;
    public final Paint wavePaint;
    public final Path wavePath;
    public final byte silenceValue;

    public AudioWaveView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        wavePaint = new Paint();
        wavePath = new Path();
        silenceValue = (byte) 0x80;

        final float density = context.getResources().getDisplayMetrics().density;

        wavePaint.setColor(ContextCompat.getColor(context, R.color.wave_stroke));
        wavePaint.setStrokeWidth(1.0f * density);
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        if (waveform == null || waveform.length == 0)
            return;

        wavePath.reset();

        // Spreads the samples evenly from edge to edge: with width 300 and 4 samples the step is
        // 100, so samples sit at x 0, 100, 200 and 300.
        final float widthStep = ((float) getWidth()) / (waveform.length - 1);
        // A sample is read as 0 to 255 and 0 maps to the bottom edge; with height 200, a value of
        // 128 lands at y 100 and 255 at about y 0.8.
        wavePath.moveTo(
                0,
                getHeight() - ((waveform[0] & 0xFF) / 256f) * getHeight()
        );

        float x1, y1, x2, y2;
        for (int index = 1; index < waveform.length; index++) {
            x1 = (index - 1) * widthStep;
            y1 = getHeight() - ((waveform[index - 1] & 0xFF) / 256f) * getHeight();

            x2 = index * widthStep;
            y2 = getHeight() - ((waveform[index] & 0xFF) / 256f) * getHeight();

            // Each curve bends toward the previous sample and ends at the midpoint before the next
            // one, which rounds the corners, so the line ends at the midpoint of the last two
            // samples.
            wavePath.quadTo(x1, y1, (x1 + x2) / 2, (y1 + y2) / 2);
        }

        canvas.drawPath(wavePath, wavePaint);
    }
}
