/*
 * Holds a master playlist's base uri and its variant stream uris. EMPTY is one shared instance
 * with an empty base and an immutable empty list.
 */
package playlist;

import java.util.Collections;
import java.util.List;

/**
 * A master playlist: the uris of its variant streams.
 */
public final class MasterPlaylist {
    public static final MasterPlaylist EMPTY = new MasterPlaylist("", Collections.<String>emptyList());

    public final String baseUri;
    public final List<String> variantUris;

    public MasterPlaylist(String baseUri, List<String> variantUris) {
        this.baseUri = baseUri;
        this.variantUris = variantUris;
    }
}
