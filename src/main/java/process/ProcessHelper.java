package process;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks a running piece of work per key (such as a process name) until it finishes.
 */
public final class ProcessHelper {
    /**
     * Only touched under the ProcessHelper.class lock.
     */
    private static final Map<Object, ProcessHelper> HELPERS = new HashMap<>();

    public final Object key;
    public volatile boolean finished;

    private ProcessHelper(Object key) {
        this.key = key;
    }

    /**
     * Gives the same helper for a key until it finishes; a later call makes a new one.
     */
    public static synchronized ProcessHelper of(Object key) {
        ProcessHelper helper = HELPERS.get(key);
        if (helper == null) {
            helper = new ProcessHelper(key);
            HELPERS.put(key, helper);
        }
        return helper;
    }

    public void finish() {
        // volatile, so other threads see the flag without locking; it is set before the entry is
        // removed.
        finished = true;
        synchronized (ProcessHelper.class) {
            HELPERS.remove(key);
        }
    }
}
