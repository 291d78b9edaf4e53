package timeline;

/**
 * An item placed at a time in microseconds.
 */
public final class TimedItem {
    /**
     * The time is in microseconds: 1.5 seconds is 1500000.
     */
    public final long timeUs;

    public TimedItem(long timeUs) {
        this.timeUs = timeUs;
    }
}
