package app.tracks;

/**
 * Marks a listener of track selection.
 */
public interface TracksListener {
}
