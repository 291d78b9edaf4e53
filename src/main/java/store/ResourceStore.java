package store;

import resource.CachedResource;

/**
 * Keeps what is known about cached sources, by url.
 */
public interface ResourceStore {
    /**
     * What an unknown url gives is left to the implementation.
     */
    CachedResource get(String url);

    void setHeader(String url, CachedResource resource);

    void release();
}
