package upstream;

/**
 * Maps a media timestamp to a playback timestamp.
 */
public interface TimeAdjuster {
    /**
     * The argument is in microseconds.
     */
    long adjustTime(long timeUs);
}
