package codec;

/**
 * A configured, started MediaCodec behind the calls a renderer makes.
 */
public interface CodecAdapter {
}
