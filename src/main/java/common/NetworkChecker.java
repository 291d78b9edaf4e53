package common;

import android.content.Context;

/**
 * Remembers whether a network was available when last checked, and the context it checks (and
 * queries providers) with.
 */
public final class NetworkChecker {
    public Context context;
    /**
     * Volatile, so a value set on one thread is seen by others.
     */
    public volatile boolean networkAvailable;

    public void setNetworkAvailable(boolean available) {
        this.networkAvailable = available;
    }
}
