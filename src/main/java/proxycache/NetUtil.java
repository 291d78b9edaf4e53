/*
 * Decodes percent-escaped request urls as UTF-8. URLDecoder also turns '+' into a space.
 */
package proxycache;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Url decoding for proxied requests.
 */
public final class NetUtil {
    private NetUtil() {
    }

    public static String decode(String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this checked failure is only rethrown as an unchecked
            // one.
            throw new IllegalStateException(e);
        }
    }
}
