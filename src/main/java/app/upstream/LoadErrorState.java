package app.upstream;

import java.io.IOException;

/**
 * The errors of the current load: the last one and how many there were.
 */
public final class LoadErrorState {
    public int defaultMinRetryCount;
    public IOException currentError;
    /**
     * Counts the errors of the current load; currentError holds the latest of them.
     */
    public int errorCount;
}
