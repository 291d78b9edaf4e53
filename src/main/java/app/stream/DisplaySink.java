package app.stream;

import android.view.Display;

/**
 * Takes the display that video frames are released to.
 */
public interface DisplaySink {
    /**
     * Takes the new display; later frames are released to it.
     */
    void setDisplay(Display display);
}
