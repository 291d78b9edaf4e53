package album;

/**
 * Walks a list of chunks in order.
 */
public interface AlbumSelectCallback {
    /** Moves to the next chunk; false when there is none. */
    boolean next();

    long getStartUs();

    long getEndUs();

    boolean isPrepared();
}
