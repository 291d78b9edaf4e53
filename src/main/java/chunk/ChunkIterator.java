package chunk;

/**
 * Walks a list of chunks in order.
 */
public interface ChunkIterator {
    /** Moves to the next chunk; false when there is none. */
    boolean next();

    long getStartUs();

    long getEndUs();

    boolean isPrepared();
}
