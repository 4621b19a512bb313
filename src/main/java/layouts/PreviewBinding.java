/*
 * Holds the views of the image preview page, so callers reach them without further lookups. The
 * constructor only stores the four references given; it looks nothing up itself.
 */
package layouts;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the viewer's image page (fragment_image_preview); its root is the clipped preview layout. */
public final class PreviewBinding {
    public final ConstraintLayout root;
    public final ImageView imagePreview;
    public final ConstraintLayout previewLayout;
    public final TextView dateText;

    public PreviewBinding(ConstraintLayout root, ImageView imagePreview, ConstraintLayout previewLayout, TextView dateText) {
        this.root = root;
        this.imagePreview = imagePreview;
        this.previewLayout = previewLayout;
        this.dateText = dateText;
    }
}
