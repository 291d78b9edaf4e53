package app.source;

import java.util.ArrayList;
import java.util.List;

/**
 * One child source of a playlist: its uid, the periods created from it and where its windows
 * start in the playlist.
 */
public final class TrackGroupArray {
    public final Object uid;
    public final List mediaPeriodIds = new ArrayList();
    /**
     * Starts at 0 until it is set from outside this class.
     */
    public int windowIndexOffset;

    public TrackGroupArray(Object uid) {
        this.uid = uid;
    }
}
