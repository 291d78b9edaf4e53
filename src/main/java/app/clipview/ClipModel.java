package app.clipview;

import java.util.ArrayList;
import java.util.List;

/**
 * The video a ClipView shows: startTime holds the original (speed-scaled) length and endTime the
 * length the track displays, both in ms.
 */
public final class ClipModel {
    public final List<FrameThumb> frames = new ArrayList<>();
    public float speed = 1;
    public long startTime;
    public long endTime;

    /**
     * The two lengths go into startTime and endTime. speed stays 1 until it is set separately.
     */
    public ClipModel(long originalLength, long displayLength) {
        startTime = originalLength;
        endTime = displayLength;
    }
}
