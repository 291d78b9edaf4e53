package app.media;

import java.io.IOException;

/**
 * Thrown when media data does not have the expected structure.
 */
public final class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Takes the cause before the message, the reverse of the constructor.
     */
    public static ParserException create(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
