/*
 * IOException subtype for RTMP failures. Its constructors take nothing, a numeric code formatted
 * into an "RTMP error: " message, a message, a cause, or a message with a cause.
 */
package app.rtmp;

import java.io.IOException;

public final class RtmpException extends IOException {
    public RtmpException() {
    }

    public RtmpException(int code) {
        super(text.LogMessageBuilder.appendInt("RTMP error: ", code));
    }

    public RtmpException(String message) {
        super(message);
    }

    public RtmpException(String message, Throwable cause) {
        super(message, cause);
    }

    public RtmpException(Throwable cause) {
        super(cause);
    }
}
