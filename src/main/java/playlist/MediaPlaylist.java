package playlist;

import java.util.List;

/**
 * A media playlist: the segment uris in play order.
 */
public final class MediaPlaylist {
    public final String baseUri;
    /**
     * The list is kept as given; its order is the play order.
     */
    public final List<String> segmentUris;

    public MediaPlaylist(String baseUri, List<String> segmentUris) {
        this.baseUri = baseUri;
        this.segmentUris = segmentUris;
    }
}
