/*
 * Creates SampleStream parsers, either from a master and a previous playlist or with defaults.
 */
package playlist;

import upstream.SampleStream;

/**
 * Makes playlist parsers.
 */
public interface PlaylistParserFactory {
    SampleStream createTrackOutput(MasterPlaylist masterPlaylist, MediaPlaylist previousPlaylist);

    SampleStream createDefaultTrackOutput();
}
