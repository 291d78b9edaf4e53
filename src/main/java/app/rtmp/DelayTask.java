package app.rtmp;

/**
 * Runs once the server time offset is known, and marks its resolver resolved.
 */
public final class DelayTask implements Runnable {
    public final TimeOffsetResolver resolver;

    public DelayTask(TimeOffsetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        // Failed is cleared before resolved is set. These are volatile writes, so a reader that
        // sees resolved also sees failed as false.
        resolver.setFailed(false);
        resolver.resolved = true;
    }
}
