/*
 * A publisher listener that only logs: creation and destruction at debug level with the stream id,
 * errors at error level with the error's message. It changes no state.
 */
package app.session

import android.util.Log
import com.opentok.android.OpentokError
import com.opentok.android.PublisherKit
import com.opentok.android.Stream

/** Logs what happens to the transmitter's published stream. */
class PublisherLogger : PublisherKit.PublisherListener {
    override fun onStreamCreated(publisher: PublisherKit, stream: Stream) {
        Log.d("PublisherLogger", "stream created " + stream.streamId)
    }

    override fun onStreamDestroyed(publisher: PublisherKit, stream: Stream) {
        Log.d("PublisherLogger", "stream destroyed " + stream.streamId)
    }

    override fun onError(publisher: PublisherKit, error: OpentokError) {
        Log.e("PublisherLogger", "publisher error " + error.message)
    }
}
