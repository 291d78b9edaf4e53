package app.task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HTTP GET sent to the cache proxy: the requested uri, without its leading slash.
 */
public final class ProxyRequest {
    /**
     * Captures "x" from "GET /x HTTP/1.1". The group is greedy, so the capture ends at the last "
     * HTTP" on the line.
     */
    private static final Pattern REQUEST_LINE = Pattern.compile("GET /(.*) HTTP");

    public final String uri;

    public ProxyRequest(String uri) {
        this.uri = uri;
    }

    /** Reads the request head up to its empty line. */
    public static ProxyRequest read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String uri = null;
        String line;
        // Stops at the empty line that ends the head, or at end of stream; no body is read.
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            Matcher m = REQUEST_LINE.matcher(line);
            // Only the first matching line sets the uri; later matches are ignored.
            if (uri == null && m.find()) {
                uri = m.group(1);
            }
        }
        if (uri == null) {
            throw new IOException("No GET request line");
        }
        return new ProxyRequest(uri);
    }
}
