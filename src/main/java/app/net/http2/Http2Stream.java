/*
 * Tracks one stream's id, its connection and the error code it was closed with. Closing wakes
 * threads waiting on the stream's monitor.
 */
package app.net.http2;

/**
 * One HTTP/2 stream of a connection.
 */
public final class Http2Stream {
    public final int id;
    public final Http2Connection connection;
    /** The error code the stream was closed with, or -1 while open. */
    public int errorCode = -1;

    public Http2Stream(int id, Http2Connection connection) {
        this.id = id;
        this.connection = connection;
    }

    /** Closes the stream with the error code, unless it is closed already, and wakes readers. */
    public synchronized void closeLater(int errorCode) {
        // Only the first close counts. After closeLater(8), a later closeLater(5) leaves errorCode
        // at 8 and wakes no one.
        if (this.errorCode == -1) {
            this.errorCode = errorCode;
            notifyAll();
        }
    }
}
