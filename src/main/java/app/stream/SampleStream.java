package app.stream;

import app.decoder.DecoderInputBuffer;
import app.player.FormatHolder;

import java.io.IOException;

/**
 * The samples of one track, read in order by a renderer.
 */
public interface SampleStream {
    boolean isReady();

    /**
     * Surfaces a load failure of this track as an IOException.
     */
    void maybeThrowError() throws IOException;

    /** Fills the format holder or the buffer; returns -3 when nothing was read. */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    /** Skips to positionUs; returns the number of samples skipped. */
    int skipData(long positionUs);
}
