package metadata;

import java.nio.ByteBuffer;

/**
 * Input buffer handed to a metadata decoder, holding the sample data and its time.
 */
public class MetadataBuffer {
    public ByteBuffer data;
    /**
     * The time of the sample whose bytes are in data.
     */
    public long timeUs;
}
