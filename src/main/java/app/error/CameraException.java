/*
 * An unchecked exception that carries an integer code beside its message, so handlers can branch
 * on the code.
 */
package app.error;

/** A camera failure met in a camera callback, with the app's error code. */
public final class CameraException extends RuntimeException {
    public final int code;

    public CameraException(String message, int code) {
        super(message);
        this.code = code;
    }
}
