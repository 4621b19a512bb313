/*
 * Lays out an AudioWaveView at 200×100 and fills its 16-byte waveform with the view's own
 * silenceValue. It draws the view onto a bitmap canvas, which builds wavePath. It then checks that
 * the path's bounds collapse to one horizontal line at half the height.
 */
package com.milelia.security.presentation.custom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioWaveViewTest {

    @Test
    public void silenceFromTheVisualizerIsDrawnAcrossTheMiddle() {
        AudioWaveView view = new AudioWaveView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 200, 100);
        // Visualizer waveforms are unsigned 8-bit: silence is 128
        byte[] silence = new byte[16];
        Arrays.fill(silence, view.silenceValue);
        view.waveform = silence;

        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));

        RectF bounds = new RectF();
        view.wavePath.computeBounds(bounds, true);
        // Top and bottom are both 50, half of the 100-pixel height, so silence is drawn with no
        // amplitude, right across the middle.
        assertEquals(50f, bounds.top, 0.01f);
        assertEquals(50f, bounds.bottom, 0.01f);
    }
}
