package io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing helpers for sockets, streams and readers.
 */
public final class SocketUtil {
    /** A shared empty array. */
    public static final byte[] BYTES = new byte[0];

    /**
     * Holds static helpers only and is never instantiated.
     */
    private SocketUtil() {
    }

    /** Closes c, ignoring a null argument and any IOException from close. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            // Only an IOException is swallowed; a runtime exception from close still propagates.
            c.close();
        } catch (IOException ignored) {
            // nothing more can be done with a resource that fails to close
        }
    }
}
