package app.stream;

import app.decoder.DecoderInputBuffer;
import app.player.FormatHolder;

import java.io.IOException;

/**
 * The queued samples of one track, with a read index that moves as samples are read or skipped.
 */
public interface SampleQueue {
    boolean isReady(boolean loadingFinished);

    void maybeThrowError() throws IOException;

    int read(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags, boolean loadingFinished);

    /** How many samples lie before timeUs from the read index. */
    int getSkipCount(long timeUs, boolean allowEndOfQueue);

    /**
     * Moves the read index forward by count; pair it with getSkipCount to skip up to a time.
     */
    void advanceReadIndex(int count);
}
