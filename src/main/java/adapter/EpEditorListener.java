package adapter;

import app.media.DefaultCodecFactory;

import codec.CodecAdapter;
import codec.CodecConfig;

import java.io.IOException;

/**
 * Builds the adapter of a codec for one track type.
 */
public final class EpEditorListener {
    public final int trackType;

    public EpEditorListener(int trackType) {
        this.trackType = trackType;
    }

    /** Creates, configures and starts the codec named by config. */
    public CodecAdapter buildAdapter(CodecConfig config) throws IOException {
        return new DefaultCodecFactory(26).createAdapter(config);
    }
}
