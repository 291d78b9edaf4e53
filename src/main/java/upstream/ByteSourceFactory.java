package upstream;

/**
 * Makes byte sources.
 */
public interface ByteSourceFactory {
    /**
     * The interface sets no rule on whether each call gives a new source.
     */
    ByteSource createDataSource();
}
