/*
 * Static helpers that apply newer Android platform settings: picking an image decoder's bitmap
 * allocator, creating a precomputed-text parameter builder from a paint, and choosing how a window
 * lays out around a display cutout.
 */
package app.device.util;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class ApiCompat
{
    public static void setAllocatorHardware(final ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setAllocatorSoftware(final ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(final TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams wlp)
    {
        // Content may extend into cutout areas only on the short edges, whereas setCutoutAlways
        // below allows it on every edge.
        wlp.layoutInDisplayCutoutMode = wlp.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setCutoutAlways(WindowManager.LayoutParams wlp)
    {
        wlp.layoutInDisplayCutoutMode = wlp.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
