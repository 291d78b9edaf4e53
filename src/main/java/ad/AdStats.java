package ad;

import android.content.Context;
import android.util.Log;

/**
 * Records ad events; with no statistics service here they go to the log.
 */
public final class AdStats {
    private AdStats() {
    }

    public static void report(Context context, String event, String value) {
        // Each event becomes one debug line tagged AdStats, in the form "event: value".
        Log.d("AdStats", event + ": " + value);
    }
}
