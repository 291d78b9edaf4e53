package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes of a loaded source as a stream.
 */
public class SourceInputStream extends FilterInputStream {
    /**
     * Reads and close pass through to in, as FilterInputStream does.
     */
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
