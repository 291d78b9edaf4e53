package app.stream;

import app.upstream.Loader;

/**
 * The track queues of a media period and the state they are read with. A subclass says what
 * happens around each read.
 */
public abstract class SampleQueueGroup {
    public SampleQueue[] sampleQueues;
    public boolean loadingFinished;
    public ChunkSource chunkSource;
    public long lastSeekPositionUs;
    /**
     * One loader per group, created along with it.
     */
    public final Loader loader = new Loader();
    /** Where playback restarts after a reset; Long.MIN_VALUE + 1 when no reset is pending. */
    public long pendingResetPositionUs = -9223372036854775807L;

    /**
     * Compares against the same Long.MIN_VALUE + 1 marker as the field's initial value, so the two
     * must change together.
     */
    public boolean isPendingReset() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    /** Runs before track's queue is read. */
    public abstract void prepareTrack(int track);

    /** Runs when a read of track's queue found nothing. */
    public abstract void finishTrack(int track);
}
