package app.upstream;

import java.io.IOException;

import loading.LoadTask;

/**
 * Hears how a loader's task ended, and decides what to do after an error.
 */
public interface SourceCallback {
    /**
     * The returned action decides whether the task runs again, and after what delay.
     */
    LoadErrorAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);
}
