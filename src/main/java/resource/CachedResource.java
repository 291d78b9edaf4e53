package resource;

/**
 * What is known about a cached source: its url, length and mime type.
 */
public final class CachedResource {
    public final String url;
    public final long length;
    public final String mime;

    /**
     * No checks are made: url, length and mime are kept as given.
     */
    public CachedResource(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
