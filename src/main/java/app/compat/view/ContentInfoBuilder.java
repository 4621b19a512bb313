/*
 * Collects extras, link URI and flags through setters; buildContentInfo then returns the result as
 * a ContentInfoWrapper.
 */
package app.compat.view;

import android.net.Uri;
import android.os.Bundle;

/** Builds a content-info (AndroidX ContentInfoCompat.BuilderCompat). */
public interface ContentInfoBuilder {
    ContentInfoWrapper buildContentInfo();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
