package http2;

/**
 * One HTTP/2 stream: how many bytes it may still send.
 */
public final class Http2Stream {
    /**
     * A long, so the remaining window can grow past the int range.
     */
    public long windowBytes;
}
