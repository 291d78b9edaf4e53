package extractor;

import app.extractor.ExtractorInput;

/**
 * Finds positions in a stream that has no index of its own.
 */
public interface Seeker {
    /** Reads what it needs from input; returns the position to read next, or -1. */
    long getContentLength(ExtractorInput input);

    /**
     * The index to pass to OutputSink.setSeekMap.
     */
    SeekIndex createSeekMap();

    /**
     * timeUs is in microseconds.
     */
    void seek(long timeUs);
}
