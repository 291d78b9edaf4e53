package codec;

import app.media.DefaultCodecFactory;

import java.io.IOException;

/**
 * Builds the adapter of a codec for one track type.
 */
public final class AsynchronousAdapterBuilder {
    public final int trackType;

    public AsynchronousAdapterBuilder(int trackType) {
        this.trackType = trackType;
    }

    /** Creates, configures and starts the codec named by config. */
    public CodecAdapter buildAdapter(CodecConfig config) throws IOException {
        // A new factory is made for each adapter, and creation failures reach the caller as
        // IOException.
        return new DefaultCodecFactory(26).createAdapter(config);
    }
}
