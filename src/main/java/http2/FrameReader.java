package http2;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reads HTTP/2 frames and hands each to a handler.
 */
public interface FrameReader extends Closeable {
    /** Reads one frame; false at the end of input. */
    boolean nextFrame(boolean requireSettings, Object handler) throws IOException;
}
