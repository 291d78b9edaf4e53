package U2;

import I0.VideoRecycleParams;

import java.io.IOException;

/**
 * Writes HTTP/2 frames.
 */
public interface FrameWriter {
    /** Applies the peer's settings and acknowledges them. */
    void applyAndAckSettings(VideoRecycleParams peerSettings) throws IOException;
}
