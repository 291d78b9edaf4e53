package app.media;

import android.content.Context;

/**
 * Holds the application context for the work it is handed to.
 */
public final class AlbumSelectCallback {
    public final Context context;

    public AlbumSelectCallback(Context context) {
        this.context = context;
    }
}
