package app.progress;

/**
 * Marks a listener of load progress.
 */
public interface ProgressListener {
}
