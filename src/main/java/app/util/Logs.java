package app.util;

import android.util.Log;

/**
 * Error logging for media code, and whether the server time offset is ready (read under LOCK).
 */
public final class Logs {
    public static final Object LOCK = new Object();
    /**
     * Read and write this only while holding LOCK, because the field is not volatile.
     */
    public static boolean ready;

    private Logs() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
