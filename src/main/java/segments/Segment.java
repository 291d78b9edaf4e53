package segments;

/**
 * A time segment; its start time may be unknown (null).
 */
public final class Segment {
    /**
     * Boxed so that null can stand for an unknown start; compareValues orders null first.
     */
    public final Long startTime;

    public Segment(Long startTime) {
        this.startTime = startTime;
    }
}
