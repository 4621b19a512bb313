/*
 * A publisher listener whose callbacks only write to the log under one tag: stream creation and
 * destruction at debug level, errors at error level. Nothing is stopped or retried here, so an
 * error leaves the publisher as it was.
 */
package app.session;

import android.util.Log;

import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

/** The transmitting microphone's publisher listener: it logs the stream's life and errors. */
public final class PublisherErrorLogger implements PublisherKit.PublisherListener {
    private static final String TAG = "PublisherErrorLogger";

    @Override
    public void onStreamCreated(PublisherKit publisher, Stream stream) {
        Log.d(TAG, "stream created");
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisher, Stream stream) {
        Log.d(TAG, "stream destroyed");
    }

    @Override
    public void onError(PublisherKit publisher, OpentokError error) {
        Log.e(TAG, "publisher error: " + error);
    }
}
