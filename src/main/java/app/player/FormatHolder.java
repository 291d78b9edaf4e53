package app.player;

/**
 * Receives the format of the samples that follow.
 */
public final class FormatHolder {
    /**
     * Set by a read that yields a format instead of a sample.
     */
    public Object format;
}
