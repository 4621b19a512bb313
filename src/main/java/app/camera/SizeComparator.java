/*
 * A comparator for picking the camera size nearest a target; sorting with it puts the closest size
 * first.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

// Orders sizes by their distance to the target width and height
public final class SizeComparator implements Comparator<Size> {
    public final int widthTarget;
    public final int heightTarget;

    public SizeComparator(int widthTarget, int heightTarget) {
        this.widthTarget = widthTarget;
        this.heightTarget = heightTarget;
    }

    @Override
    public final int compare(Size size, Size size2) {
        // The score is the sum of the width and height differences. For a 1280 by 720 target, 1280
        // by 960 scores 240 and 1920 by 1080 scores 1000, so 1280 by 960 sorts first. Equal scores
        // compare as equal.
        return (Math.abs(size.getWidth() - this.widthTarget) + Math.abs(size.getHeight() - this.heightTarget)) - (Math.abs(size2.getWidth() - this.widthTarget) + Math.abs(size2.getHeight() - this.heightTarget));
    }
}
