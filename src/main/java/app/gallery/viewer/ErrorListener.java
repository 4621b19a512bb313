/*
 * Handles MediaPlayer errors for both player fragments. The two mode branches are identical: each
 * builds a message string from what and extra and passes it to a non-null check. The method always
 * returns true.
 */
package app.gallery.viewer;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;

    public ErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.mode) {
            case 0:
                // MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_SERVER_DIED take their own branches, and
                // MEDIA_ERROR_SERVER_DIED builds no message.
                if (what != MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    if (what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        Intrinsics.checkNotNullParameter("Error occurred. What: " + what + ", Extra: " + extra, "message");
                    }
                } else {
                    Intrinsics.checkNotNullParameter("Unknown media error occurred. Extra: " + extra, "message");
                }
                break;
            default:
                if (what != MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    if (what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        Intrinsics.checkNotNullParameter("Error occurred. What: " + what + ", Extra: " + extra, "message");
                    }
                } else {
                    Intrinsics.checkNotNullParameter("Unknown media error occurred. Extra: " + extra, "message");
                }
                break;
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // player's completion listener.
        return true;
    }
}
