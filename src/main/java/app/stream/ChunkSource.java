package app.stream;

/**
 * Tells how many failed loads are tolerated before an error is reported.
 */
public interface ChunkSource {
    /** The error-count threshold; Integer.MIN_VALUE means the loader's own default. */
    int getPreferredQueueSize(long positionUs);
}
