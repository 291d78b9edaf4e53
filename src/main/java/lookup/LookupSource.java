package lookup;

import java.util.Map;

/**
 * Supplies extra request headers for a url.
 */
public interface LookupSource {
    /**
     * A raw Map from header name to header value for url.
     */
    Map addHeaders(String url);
}
