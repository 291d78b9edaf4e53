package app.crash;

import android.content.Context;

/**
 * Where an app's crash reports are stored.
 */
public final class CrashStorage {
    public final Context context;

    /**
     * Only the context is kept, stored as given.
     */
    public CrashStorage(Context context) {
        this.context = context;
    }
}
