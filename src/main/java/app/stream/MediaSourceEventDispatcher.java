/*
 * Fans each load event out to a shared listener list and stamps every call with the window index
 * and period id fixed at construction. Each method loops over the list and calls the matching
 * listener method, passing its own arguments through unchanged.
 */
package app.stream;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends load events to every listener, tagged with one window index and period.
 */
public final class MediaSourceEventDispatcher {
    /**
     * The list is kept by reference, not copied, so listeners added elsewhere are seen on later
     * events. CopyOnWriteArrayList iteration runs over a snapshot, so changes made during a
     * dispatch neither throw nor affect the loop in progress.
     */
    public final CopyOnWriteArrayList<MediaSourceEventListener> listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public final long mediaTimeOffsetMs;

    public MediaSourceEventDispatcher(CopyOnWriteArrayList<MediaSourceEventListener> listeners, int windowIndex, MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    public void downstreamFormatChanged(MediaLoadData data) {
        // No listener's exception is caught here, so a listener that throws ends the loop and
        // later listeners miss the event.
        for (MediaSourceEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, data);
        }
    }

    public void loadStarted(DataSpec dataSpec, MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, dataSpec, data);
        }
    }

    public void loadCompleted(DataSpec dataSpec, MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, dataSpec, data);
        }
    }

    public void loadCanceled(DataSpec dataSpec, MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, dataSpec, data);
        }
    }

    public void loadError(DataSpec dataSpec, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (MediaSourceEventListener listener : listeners) {
            listener.onLoadError(windowIndex, mediaPeriodId, dataSpec, data, error, wasCanceled);
        }
    }

    public void upstreamDiscarded(MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, data);
        }
    }
}
