package z;

import android.util.Log;

/**
 * Debug log of the cache proxy.
 */
public final class CrashUploader {
    private CrashUploader() {
    }

    public static void debug(String message) {
        Log.d("ProxyCache", message);
    }
}
