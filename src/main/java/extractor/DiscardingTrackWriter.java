package extractor;

/**
 * A track writer that keeps nothing.
 */
public final class DiscardingTrackWriter implements TrackWriter {
}
