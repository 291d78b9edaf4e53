package listener;

/**
 * Names the cache file of a url.
 */
public interface FileNameGenerator {
    /**
     * The same url must always give the same name, or the cached file is not found again.
     */
    String hashedFileName(String url);
}
