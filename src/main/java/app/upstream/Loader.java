package app.upstream;

import java.io.IOException;

/**
 * Runs loads and keeps their errors: a fatal one ends loading, the others are counted.
 */
public final class Loader {
    /**
     * One shared instance serves every no-retry answer.
     */
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(false, 0L);

    public IOException fatalError;
    public LoadErrorState errorState;
}
