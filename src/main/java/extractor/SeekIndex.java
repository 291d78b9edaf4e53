package extractor;

/**
 * Maps times to positions in a stream.
 */
public interface SeekIndex {
}
