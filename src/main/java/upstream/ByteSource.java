package upstream;

/**
 * A source of bytes to load from.
 */
public interface ByteSource {
}
