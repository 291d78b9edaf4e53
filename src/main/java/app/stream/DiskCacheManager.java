package app.stream;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the files of a disk cache: their total size, number and last use.
 */
public final class DiskCacheManager {
    public final File cacheDir;
    /**
     * A synchronized map and atomic counters let the background scan update them while other
     * threads read them.
     */
    public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());
    public final AtomicLong cacheSize = new AtomicLong();
    public final AtomicInteger cacheCount = new AtomicInteger();

    public DiskCacheManager(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
