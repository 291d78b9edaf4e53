package app.decoder;

import java.nio.ByteBuffer;

/**
 * One sample handed to a decoder: its bytes and time.
 */
public class DecoderInputBuffer {
    /**
     * Both fields are null and 0 until a sample fills them.
     */
    public ByteBuffer data;
    public long timeUs;
}
