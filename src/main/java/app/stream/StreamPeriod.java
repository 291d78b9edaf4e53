package app.stream;

/**
 * A part of the media that loads ahead of playback.
 */
public interface StreamPeriod {
    /** How far it has buffered; Long.MIN_VALUE once it is finished. */
    long getBufferedPositionUs();

    /** Where its next load starts; Long.MIN_VALUE once it is finished. */
    long getNextLoadPositionUs();

    /** Loads more if it can; true when a load was started. */
    boolean continueLoading(long positionUs);

    /**
     * True while a load started by continueLoading is still running.
     */
    boolean isLoading();

    /** Drops buffered data it no longer needs at the new position. */
    void seekToUs(long positionUs);

    /**
     * Declares no checked exception, so any error it raises is unchecked.
     */
    void maybeThrowError();
}
