package app.media;

import android.content.Context;

/**
 * Holds the application context for the work it is handed to.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        // DelegatingHandler(Context) wraps its context in this object as the target.
        this.context = context;
    }
}
