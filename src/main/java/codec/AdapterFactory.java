package codec;

import java.io.IOException;

/**
 * Creates, configures and starts codec adapters.
 */
public interface AdapterFactory {
    CodecAdapter createAdapter(CodecConfig config) throws IOException;
}
