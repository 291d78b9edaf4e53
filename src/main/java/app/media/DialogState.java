package app.media;

/**
 * Whether a dialog is active.
 */
public final class DialogState {
    /**
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    public volatile boolean active;
}
