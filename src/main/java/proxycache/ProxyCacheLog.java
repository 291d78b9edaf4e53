package proxycache;

import android.util.Log;

/**
 * Debug log of the cache proxy.
 */
public final class ProxyCacheLog {
    private ProxyCacheLog() {
    }

    public static void debug(String message) {
        // Every message goes to debug level under the "ProxyCache" tag.
        Log.d("ProxyCache", message);
    }
}
