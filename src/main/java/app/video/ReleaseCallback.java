package app.video;

import app.stream.DisplaySink;

/**
 * Gives a display sink the display it should follow.
 */
public interface ReleaseCallback {
    void attachDisplay(DisplaySink sink);
}
