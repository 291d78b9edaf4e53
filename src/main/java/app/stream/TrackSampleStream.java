/*
 * Exposes one track of a shared sample queue group as a sample stream. Each call reads state from
 * the owner: it checks for a pending reset, then calls prepareTrack before touching the track's
 * queue, and calls finishTrack when a read or skip produces nothing.
 */
package app.stream;

import app.decoder.DecoderInputBuffer;
import app.player.FormatHolder;
import app.upstream.LoadErrorState;
import app.upstream.Loader;

import java.io.IOException;

public final class TrackSampleStream implements SampleStream {
    public final SampleQueueGroup owner;
    public final int trackIndex;

    public TrackSampleStream(SampleQueueGroup owner, int trackIndex) {
        this.owner = owner;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isReady() {
        SampleQueueGroup owner = this.owner;
        // A pending reset makes the stream not ready regardless of the queue's contents.
        return !owner.isPendingReset() &&
                owner.sampleQueues[trackIndex].isReady(owner.loadingFinished);
    }

    @Override
    public final void maybeThrowError() throws IOException {
        SampleQueueGroup owner = this.owner;
        owner.sampleQueues[trackIndex].maybeThrowError();
        // The value from the chunk source is used below only as the error-count threshold, not as
        // a size.
        int preferredQueueSize = owner.chunkSource.getPreferredQueueSize(owner.lastSeekPositionUs);

        Loader loader = owner.loader;
        IOException fatalError = loader.fatalError;
        // A fatal loader error is thrown before any retry threshold is checked.
        if (fatalError != null) {
            throw fatalError;
        }

        LoadErrorState errorState = loader.errorState;
        if (errorState != null) {
            // Integer.MIN_VALUE means "use the state's own default threshold"
            if (preferredQueueSize == Integer.MIN_VALUE) {
                preferredQueueSize = errorState.defaultMinRetryCount;
            }
            IOException exception = errorState.currentError;
            // With a threshold of 3, the current error is thrown at errorCount 4 but not at 3.
            if (exception != null && errorState.errorCount > preferredQueueSize) {
                throw exception;
            }
        }
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        SampleQueueGroup owner = this.owner;
        // During a pending reset nothing is read and the queue is left untouched.
        if (owner.isPendingReset()) {
            return -3;
        }
        int trackIndex = this.trackIndex;
        owner.prepareTrack(trackIndex);
        int result = owner.sampleQueues[trackIndex].read(formatHolder, buffer, readFlags, owner.loadingFinished);
        // finishTrack runs only when the queue read itself returns -3, the same value returned
        // above for a pending reset.
        if (result == -3) {
            owner.finishTrack(trackIndex);
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        SampleQueueGroup owner = this.owner;
        if (owner.isPendingReset()) {
            return 0;
        }
        int trackIndex = this.trackIndex;
        owner.prepareTrack(trackIndex);
        SampleQueue sampleQueue = owner.sampleQueues[trackIndex];
        // The queue works out how many samples lie before positionUs, and the read index is moved
        // by that count.
        int skipCount = sampleQueue.getSkipCount(positionUs, owner.loadingFinished);
        sampleQueue.advanceReadIndex(skipCount);
        // A skip of zero samples also calls finishTrack, mirroring the empty-read case in
        // readData.
        if (skipCount == 0) {
            owner.finishTrack(trackIndex);
        }
        return skipCount;
    }
}
