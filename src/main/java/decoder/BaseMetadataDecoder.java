package decoder;

import java.nio.ByteBuffer;

import metadata.MetadataBuffer;
import metadata.MetadataBundle;

/**
 * A decoder that turns the bytes of one metadata sample into entries.
 */
public abstract class BaseMetadataDecoder {

    /**
     * Decodes the bytes of buffer from 0 to its limit; it must be array backed. Returns null when
     * the sample holds nothing this decoder keeps.
     */
    public abstract MetadataBundle decode(MetadataBuffer inputBuffer, ByteBuffer buffer);
}
