package app.gallery.coroutines;

import android.media.MediaPlayer;

import j3.g;

/**
 * Both modes run the same code; mode changes nothing here.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;

    public ErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.mode) {
            case 0:
                // MediaPlayer codes 1 (MEDIA_ERROR_UNKNOWN) and 100 (MEDIA_ERROR_SERVER_DIED) take
                // their own branches, and 100 builds no message.
                if (what != 1) {
                    if (what != 100) {
                        g.f("Error occurred. What: " + what + ", Extra: " + extra, "message");
                    }
                } else {
                    g.f("Unknown media error occurred. Extra: " + extra, "message");
                }
                break;
            default:
                if (what != 1) {
                    if (what != 100) {
                        g.f("Error occurred. What: " + what + ", Extra: " + extra, "message");
                    }
                } else {
                    g.f("Unknown media error occurred. Extra: " + extra, "message");
                }
                break;
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
