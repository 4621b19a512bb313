/* Stand-in for the OpenTok SDK's OpentokError (see Session): an error handed to a listener. */
package com.opentok.android;

public class OpentokError {
    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
