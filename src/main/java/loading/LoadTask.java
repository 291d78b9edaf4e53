package loading;

import java.io.IOException;

/**
 * A unit of work run by a loader; it may block and may throw.
 */
public interface LoadTask {
    /**
     * May block; an IOException passes to whoever runs the task.
     */
    void ensureInitialized() throws IOException;
}
