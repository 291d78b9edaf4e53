/*
 * Receives one callback per load event. Every method first takes the window index and period id
 * the dispatcher stamped on it, so a listener shared across periods can tell them apart.
 */
package app.stream;

import java.io.IOException;

/**
 * Hears about the loads of a media source, by window index and period.
 */
public interface MediaSourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData);

    /**
     * error is the load's IOException, passed along with the dispatcher's wasCanceled flag.
     */
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}
