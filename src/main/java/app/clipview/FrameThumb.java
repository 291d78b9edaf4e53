package app.clipview;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * One video frame shown on the clip track, with its place on the track (before the left padding).
 */
public final class FrameThumb {
    public final Rect bounds;
    public final Bitmap bitmap;

    public FrameThumb(Rect bounds, Bitmap bitmap) {
        // The Rect and Bitmap are kept by reference, not copied.
        this.bounds = bounds;
        this.bitmap = bitmap;
    }
}
