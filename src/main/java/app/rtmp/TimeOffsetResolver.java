package app.rtmp;

/**
 * Waits for the server time offset; records whether resolving it failed.
 */
public final class TimeOffsetResolver {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    public volatile boolean failed;
    public volatile boolean resolved;

    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
