package http2;

import java.io.IOException;

/**
 * Writes HTTP/2 frames.
 */
public interface FrameWriter {
    /** Applies the peer's settings and acknowledges them. */
    void applyAndAckSettings(Settings peerSettings) throws IOException;
}
