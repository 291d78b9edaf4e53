package extractor;

/**
 * Where an extractor puts its tracks and seek index.
 */
public interface OutputSink {
    /**
     * Returns the writer that receives the samples of track id.
     */
    TrackWriter track(int id, int trackType);

    void endTracks();

    void setSeekMap(SeekIndex seekIndex);
}
