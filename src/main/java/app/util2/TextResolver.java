package app.util2;

import android.os.Build;

/** The label a transmitting phone shows: this device's name, e.g. "Google Pixel 7". */
public final class TextResolver {
    private TextResolver() {
    }

    public static CharSequence getText() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        String model = Build.MODEL == null ? "" : Build.MODEL.trim();
        if (!maker.isEmpty()) maker = Character.toUpperCase(maker.charAt(0)) + maker.substring(1);
        if (model.toLowerCase().startsWith(maker.toLowerCase())) return model;
        return (maker + " " + model).trim();
    }
}
