/*
 * Read access to a content-info's clip, flags and source, and to the platform ContentInfo itself.
 */
package app.compat.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** A content-info's parts (AndroidX ContentInfoCompat.Compat). */
public interface ContentInfoSource {
    ClipData getClip();

    ContentInfo getContentInfo();

    int getFlags();

    int getSource();
}
