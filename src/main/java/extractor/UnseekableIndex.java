package extractor;

/**
 * The index of a stream that can only be played from its start.
 */
public final class UnseekableIndex implements SeekIndex {
    /**
     * Length of the stream in microseconds, as the Us suffix says.
     */
    public final long durationUs;

    public UnseekableIndex(long durationUs) {
        this.durationUs = durationUs;
    }
}
