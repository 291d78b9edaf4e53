package segments;

/**
 * An entry that belongs to a segment.
 */
public final class SegmentHolder {
    public final Segment segment;

    /**
     * The segment is stored as given; null is not refused here.
     */
    public SegmentHolder(Segment segment) {
        this.segment = segment;
    }
}
